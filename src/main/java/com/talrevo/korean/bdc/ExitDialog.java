/*
 * Builds a modal dialog from the dlg_exit layout with a tips line, a content line and two buttons,
 * left and right. The Builder creates the dialog and inflates the layout at once, so the text
 * setters write straight into the views. The two click callbacks are only stored, and are attached
 * when create is called. Each button dismisses the dialog first and then runs its callback, if one
 * was set.
 */
package com.talrevo.korean.bdc;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevo.korean.R;

/**
 * 自定义一个Dialog类直接使用
 */
public class ExitDialog extends Dialog {
    /**
     * Private, so instances are only made through Builder.
     */
    private ExitDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private TextView tvSupportTips;
        private TextView tvContent;
        private TextView shapeQx;
        private TextView shapeTvZc;
        private View mLayout;
        private android.view.View.OnClickListener mButtonQxClickListener;
        private android.view.View.OnClickListener mButtonQdClickListener;
        /**
         * One dialog per Builder; every create call configures and returns this same instance.
         */
        private ExitDialog mDialog;

        public Builder(Context context) {

            mDialog = new ExitDialog(context);

            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; the root is attached by addContentView below at full width
            // and wrapped height.
            mLayout = inflater.inflate(R.layout.dlg_exit, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The window background is set once here, before any setter or create call.
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_all_20dp);
            tvSupportTips = mLayout.findViewById(R.id.tvSupportTips);
            tvContent = mLayout.findViewById(R.id.tv_content);

            shapeQx = mLayout.findViewById(R.id.shapeTvQx);
            shapeTvZc = mLayout.findViewById(R.id.shapeTvZc);

        }

        public Builder setMessage(String txt) {
            tvSupportTips.setText(txt);
            return this;
        }

        public Builder setContent(String txt) {
            tvContent.setText(txt);
            return this;
        }

        /**
         * The value is passed to setTextColor as an ARGB int, so it must not be null.
         */
        public Builder setContentColor(Integer txt) {
            tvContent.setTextColor(txt);
            return this;
        }

        public Builder setLeftTxt(String txt) {
            shapeQx.setText(txt);
            return this;
        }

        public Builder setRightTxt(String txt) {
            shapeTvZc.setText(txt);
            return this;
        }

        /**
         * Only stored; it reaches the left button when create runs, so calling this after create
         * has no effect unless create is called again.
         */
        public Builder setQXClick(View.OnClickListener listener) {
            this.mButtonQxClickListener = listener;
            return this;
        }

        public Builder setQdClickListener(View.OnClickListener listener) {
            this.mButtonQdClickListener = listener;
            return this;
        }

        /**
         * Sets styled text in the same view as setContent, so whichever of the two is called last
         * wins.
         */
        public Builder setContentSpannle(Spanned listener) {
            tvContent.setText(listener);
            return this;
        }

        /**
         * Default variant: the back key cancels the dialog, but touching outside it does not.
         */
        public ExitDialog create() {

            // The dialog is dismissed before the callback runs; with a null callback the button
            // just closes it.
            shapeQx.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mButtonQxClickListener != null) {
                    mButtonQxClickListener.onClick(v);
                }
            });
            shapeTvZc.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mButtonQdClickListener != null) {
                    mButtonQdClickListener.onClick(v);
                }
            });
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }

        /**
         * Same wiring as create, but one flag drives both back-key cancel and outside-touch
         * cancel, e.g. true lets either close the dialog and false blocks both.
         */
        public ExitDialog create(Boolean cancle) {
            shapeQx.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mButtonQxClickListener != null) {
                    mButtonQxClickListener.onClick(v);
                }
            });
            shapeTvZc.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mButtonQdClickListener != null) {
                    mButtonQdClickListener.onClick(v);
                }
            });
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(cancle);
            mDialog.setCanceledOnTouchOutside(cancle);
            return mDialog;
        }
    }
}

/*
 * Shows a confirm dialog with a message, a content text and two buttons whose labels the caller
 * sets. The text setters write straight into the inflated views, so they apply immediately and in
 * any order. The listener setters only store callbacks. Both create() overloads wire the left and
 * right buttons to dismiss first and then call the matching listener, if one was set. They differ
 * only in whether back and outside touches may close the dialog.
 */
package com.talrevo.korean.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevo.korean.R;

public class ExitDialog2 extends Dialog {

    private ExitDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private ExitDialog2 mDialog;

        private View mLayout;

        /**
         * Receives the text from setMessage.
         */
        private TextView tvSupportTips;

        private View.OnClickListener mButtonQdClickListener;
        private View.OnClickListener mButtonQxClickListener;

        private TextView tvContent;
        /**
         * shapeQx is the left button, tied to the Qx listener. shapeTvZc is the right button, tied
         * to the Qd listener.
         */
        private TextView shapeQx,shapeTvZc;

        public Builder(Context context) {

            // 获取布局
            mDialog = new ExitDialog2(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog);

            mLayout = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dlg_exit2, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Only the background is set here; no window width is applied, unlike the other
            // dialogs in this package.
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_all_20dp);

            tvSupportTips = mLayout.findViewById(R.id.tvSupportTips);

            tvContent=mLayout.findViewById(R.id.tv_content);

            shapeQx=mLayout.findViewById(R.id.shapeTvQx);
            shapeTvZc=mLayout.findViewById(R.id.shapeTvZc);
        }

        /**
         * Writes into the view at once, so calling it after create() still changes the shown text.
         */
        public Builder setMessage(String text) {
            tvSupportTips.setText(text);
            return this;
        }


        public Builder setContent(String content) {
            tvContent.setText(content);
            return this;

        }

        public Builder setLeftTxt(String leftTxt) {
            shapeQx.setText(leftTxt);
            return this;

        }

        public Builder setRightTxt(String rightTxt) {
            shapeTvZc.setText(rightTxt);
            return this;

        }

        /**
         * Stores the left-button callback, which runs after the dialog is dismissed.
         */
        public Builder setQXClick(View.OnClickListener listener) {
            mButtonQxClickListener = listener;
            return this;
        }

        /**
         * Stores the right-button callback, which runs after the dialog is dismissed.
         */
        public Builder setQdClickListener(View.OnClickListener listener) {
            mButtonQdClickListener = listener;
            return this;
        }


        public ExitDialog2 create() {
            // Because of the null checks, a button with no listener simply closes the dialog.
            shapeQx.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mButtonQxClickListener != null)
                    mButtonQxClickListener.onClick(v);

            });
            shapeTvZc.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mButtonQdClickListener != null)
                    mButtonQdClickListener.onClick(v);
            });
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }
        /**
         * Same wiring as create(). A false flag keeps the dialog open on back and outside touches,
         * so only the two buttons can close it.
         */
        public ExitDialog2 create(Boolean flag) {
            shapeQx.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mButtonQxClickListener != null)
                    mButtonQxClickListener.onClick(v);

            });
            shapeTvZc.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mButtonQdClickListener != null)
                    mButtonQdClickListener.onClick(v);
            });
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(flag);
            mDialog.setCanceledOnTouchOutside(flag);
            return mDialog;
        }
    }

}

/*
 * Builds a fixed-width dialog with up to three text buttons (continue, redo, save-or-exit) from
 * one inflated layout. The Builder constructor inflates the layout, applies the background and
 * width, and decides which buttons are visible. The setters only store click listeners. create()
 * wires each button to dismiss the dialog and then call its stored listener, and returns the
 * single dialog instance the Builder has held since construction.
 */
package com.talrevo.korean.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrevo.korean.R;

import com.blankj.utilcode.util.SizeUtils;

public class ContinueDialog extends Dialog {

    /**
     * Private, so only the nested Builder creates instances.
     */
    private ContinueDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private ContinueDialog mDialog;

        private View mLayout;

        private TextView tv_continue_to;

        private View.OnClickListener mContinueToClickListener;

        private TextView tv_redo;

        private TextView tv_save_exit;

        private View.OnClickListener mRedoClickListener;
        private View.OnClickListener mSaveExitClickListener;

        /**
         *
         * @param context
         * @param visibility 是否显示最下面的按钮
         * @param mType 0退出    1保存退出
         */
        public Builder(Context context,boolean visibility,int mType) {

            // 获取布局
            mDialog = new ContinueDialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog);

            // The layout is inflated with no parent, so addContentView supplies its size: full
            // width and wrapped height inside the window.
            mLayout = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dlg_continue, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.continue_dlg_bg);

            WindowManager.LayoutParams params =  mDialog.getWindow().getAttributes();
            // The window width is set in pixels from 271dp; for example, at a density of 3 this
            // gives 813px.
            params.width= SizeUtils.dp2px(271);
            mDialog.getWindow().setAttributes(params);
            tv_continue_to=mLayout.findViewById(R.id.tv_continue_to);
            tv_redo=mLayout.findViewById(R.id.tv_redo);
            tv_save_exit=mLayout.findViewById(R.id.tv_save_exit);

            // With visibility false, only the bottom button is hidden. With visibility true and
            // mType 0, the bottom button reads "退出" and redo is hidden. With visibility true and
            // any other mType, both keep their layout text and visibility.
            if(visibility)
            {
                if(mType==0)
                {
                    tv_redo.setVisibility(View.GONE);
                    tv_save_exit.setText("退出");
                }
                tv_save_exit.setVisibility(View.VISIBLE);
            }
            else
            {
                // 隐藏最下面的按钮
                tv_save_exit.setVisibility(View.GONE);
            }

        }


        public Builder setContinueTo(View.OnClickListener listener) {
            mContinueToClickListener = listener;
            return this;
        }

        public Builder setRedoClickListener(View.OnClickListener listener) {
            mRedoClickListener = listener;
            return this;
        }


        public Builder setSaveExitClickListener(View.OnClickListener listener) {
            mSaveExitClickListener = listener;
            return this;
        }


        public ContinueDialog create() {

            // Each lambda reads its listener field at click time, so a setter called after
            // create() still takes effect. The dialog is dismissed before the caller's listener
            // runs.
            tv_continue_to.setOnClickListener(v -> {
                mDialog.dismiss();
                mContinueToClickListener.onClick(v);
            });

            tv_redo.setOnClickListener(v -> {
                mDialog.dismiss();
                mRedoClickListener.onClick(v);
            });
            tv_save_exit.setOnClickListener(v -> {
                mDialog.dismiss();
                mSaveExitClickListener.onClick(v);
            });
            mDialog.setContentView(mLayout);
            // Back and outside touches close the dialog without calling any of the three
            // listeners.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }
    }

}

/*
 * Builds a 271dp-wide dialog with a single confirm button. The Builder inflates the layout and
 * sizes the window. create() makes the button dismiss the dialog and then call the optional
 * listener, and leaves the dialog closable by back and outside touches.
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

public class FollowDialog extends Dialog {

    private FollowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private FollowDialog mDialog;

        private View mLayout;

        private TextView tv_continue_to;

        private View.OnClickListener mContinueToClickListener;


        public Builder(Context context) {

            // 获取布局
            mDialog = new FollowDialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog);

            mLayout = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dlg_follow, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.continue_dlg_bg);

            WindowManager.LayoutParams params =  mDialog.getWindow().getAttributes();
            params.width= SizeUtils.dp2px(271);
            mDialog.getWindow().setAttributes(params);
            // The only interactive view, looked up under the tvOk id and kept in a field named
            // tv_continue_to.
            tv_continue_to=mLayout.findViewById(R.id.tvOk);

        }


        /**
         * Optional. With no listener set, the button still closes the dialog.
         */
        public Builder setContinueTo(View.OnClickListener listener) {
            mContinueToClickListener = listener;
            return this;
        }



        public FollowDialog create() {

            // The dialog is dismissed first, so the listener runs after it has closed. The
            // listener is read at click time.
            tv_continue_to.setOnClickListener(v -> {
                mDialog.dismiss();
                if(mContinueToClickListener!=null)
                {
                    mContinueToClickListener.onClick(v);
                }

            });
            mDialog.setContentView(mLayout);
            // Back and outside touches close it without calling the listener.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }
    }

}

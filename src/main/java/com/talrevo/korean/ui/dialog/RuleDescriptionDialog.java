/*
 * Shows a static layout in a 279dp-wide dialog. The Builder attaches no listeners and exposes no
 * setters, so whatever the layout shows stays as inflated. The dialog can be closed by back or by
 * touching outside it.
 */
package com.talrevo.korean.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talrevo.korean.R;

import com.blankj.utilcode.util.SizeUtils;

public class RuleDescriptionDialog extends Dialog {

    private RuleDescriptionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private RuleDescriptionDialog mDialog;

        private View mLayout;

        public Builder(Context context) {

            // 获取布局
            mDialog = new RuleDescriptionDialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog);

            mLayout = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dlg_rule, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.continue_dlg_bg);

            WindowManager.LayoutParams params =  mDialog.getWindow().getAttributes();
            // 279dp, a little wider than the 271dp used by the other dialogs that share this
            // background.
            params.width= SizeUtils.dp2px(279);
            mDialog.getWindow().setAttributes(params);

        }

        public RuleDescriptionDialog create() {

            // Cancelable with outside touch, since nothing in the Builder gives the user another
            // way to close it.
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }
    }

}

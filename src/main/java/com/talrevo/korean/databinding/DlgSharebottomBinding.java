/*
 * Binds the dlg_sharebottom layout: a LinearLayout root holding three required LinearLayouts,
 * llsaveimg, llsharefriend and llsharewechat. The inflate overloads inflate without attaching, add
 * the view to parent when asked, and pass it to bind. bind returns a binding only when all three
 * are found.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class DlgSharebottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llsaveimg;

  @NonNull
  public final LinearLayout llsharefriend;

  @NonNull
  public final LinearLayout llsharewechat;

  private DlgSharebottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llsaveimg,
      @NonNull LinearLayout llsharefriend, @NonNull LinearLayout llsharewechat) {
    this.rootView = rootView;
    this.llsaveimg = llsaveimg;
    this.llsharefriend = llsharefriend;
    this.llsharewechat = llsharewechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSharebottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSharebottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params here. Attachment happens through addView, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dlg_sharebottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSharebottomBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Lookups go llsaveimg, llsharefriend, llsharewechat and stop at the first null. Because id is
    // updated before each lookup, the error names that first missing view.
    missingId: {
      id = R.id.llsaveimg;
      LinearLayout llsaveimg = ViewBindings.findChildViewById(rootView, id);
      if (llsaveimg == null) {
        break missingId;
      }

      id = R.id.llsharefriend;
      LinearLayout llsharefriend = ViewBindings.findChildViewById(rootView, id);
      if (llsharefriend == null) {
        break missingId;
      }

      id = R.id.llsharewechat;
      LinearLayout llsharewechat = ViewBindings.findChildViewById(rootView, id);
      if (llsharewechat == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, and that is checked only after
      // all three children are found.
      return new DlgSharebottomBinding((LinearLayout) rootView, llsaveimg, llsharefriend,
          llsharewechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

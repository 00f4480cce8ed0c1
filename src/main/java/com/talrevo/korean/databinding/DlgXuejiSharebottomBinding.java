/*
 * Binds the dlg_xueji_sharebottom layout: a LinearLayout root holding three required
 * LinearLayouts, llGuanbi, llsharefriend and llsharewechat. Both inflate overloads route through
 * bind, which can also take a view inflated elsewhere. bind returns a binding only when every
 * child is found.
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

public final class DlgXuejiSharebottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGuanbi;

  @NonNull
  public final LinearLayout llsharefriend;

  @NonNull
  public final LinearLayout llsharewechat;

  private DlgXuejiSharebottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGuanbi,
      @NonNull LinearLayout llsharefriend, @NonNull LinearLayout llsharewechat) {
    this.rootView = rootView;
    this.llGuanbi = llGuanbi;
    this.llsharefriend = llsharefriend;
    this.llsharewechat = llsharewechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgXuejiSharebottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgXuejiSharebottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only, and addView attaches afterwards. So passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dlg_xueji_sharebottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgXuejiSharebottomBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Checks run ll_guanbi, llsharefriend, llsharewechat and stop at the first null. id was set
    // before that lookup, so the error names it, e.g. llsharefriend if it and llsharewechat are
    // both absent.
    missingId: {
      id = R.id.ll_guanbi;
      // findChildViewById searches the root's descendants, so a match on the root's own id does
      // not count.
      LinearLayout llGuanbi = ViewBindings.findChildViewById(rootView, id);
      if (llGuanbi == null) {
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

      // The cast of the root to LinearLayout happens only after all three children were found.
      return new DlgXuejiSharebottomBinding((LinearLayout) rootView, llGuanbi, llsharefriend,
          llsharewechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

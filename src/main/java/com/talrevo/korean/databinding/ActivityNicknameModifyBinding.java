/*
 * Inflates the activity_nickname_modify layout, or binds an existing view from it. It exposes the
 * included toolbar as an IncludeModifytoolbarBinding, and a ShapeEditText from the com.hjq.shape
 * library. Both inflate overloads pass through bind, which returns a binding only when both
 * children are found and throws otherwise.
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
import com.hjq.shape.view.ShapeEditText;

public final class ActivityNicknameModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the nested binding returned by IncludeModifytoolbarBinding.bind, not the raw included
   * view.
   */
  @NonNull
  public final IncludeModifytoolbarBinding niknameModifytoolbar;

  @NonNull
  public final ShapeEditText shInputNickName;

  private ActivityNicknameModifyBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeModifytoolbarBinding niknameModifytoolbar,
      @NonNull ShapeEditText shInputNickName) {
    this.rootView = rootView;
    this.niknameModifytoolbar = niknameModifytoolbar;
    this.shInputNickName = shInputNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the returned view is this layout's root; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_nickname_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameModifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.niknameModifytoolbar;
      View niknameModifytoolbar = ViewBindings.findChildViewById(rootView, id);
      if (niknameModifytoolbar == null) {
        break missingId;
      }
      // This toolbar is bound with IncludeModifytoolbarBinding, not the IncludeHanyuToolbarBinding
      // used for the toolbars of the other screens.
      IncludeModifytoolbarBinding binding_niknameModifytoolbar = IncludeModifytoolbarBinding.bind(niknameModifytoolbar);

      id = R.id.shInputNickName;
      ShapeEditText shInputNickName = ViewBindings.findChildViewById(rootView, id);
      if (shInputNickName == null) {
        break missingId;
      }

      return new ActivityNicknameModifyBinding((LinearLayout) rootView, binding_niknameModifytoolbar,
          shInputNickName);
    }
    // id holds R.id.niknameModifytoolbar or R.id.shInputNickName, whichever lookup failed first,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the float_layout layout: a RelativeLayout root holding two required ImageViews, ivClose
 * and ivContentImg. The inflate overloads inflate detached, attach by hand when asked and call
 * bind, which returns a binding only after finding both.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class FloatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContentImg;

  private FloatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivContentImg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContentImg = ivContentImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. addView attaches the view when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // ivClose is looked up before ivContentImg, so when both are missing the error names ivClose.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContentImg;
      ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImg == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked after the lookups, so a missing child is reported
      // before a wrong root type.
      return new FloatLayoutBinding((RelativeLayout) rootView, ivClose, ivContentImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

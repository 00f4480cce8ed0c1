/*
 * Wraps the include_hanyu_toolbar layout in typed fields. inflate creates the view tree, and bind
 * resolves five required children under a LinearLayout root: a RelativeLayout share area, the back
 * LinearLayout, a Toolbar and two TextViews. Callers either inflate a fresh copy or bind a tree
 * that already exists. Binding fails fast with a NullPointerException naming the first absent
 * child, so the fields are non-null.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class IncludeHanyuToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivShare;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  private IncludeHanyuToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivShare, @NonNull LinearLayout llToobarBack,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarRight, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.llToobarBack = llToobarBack;
    this.toolbar = toolbar;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHanyuToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHanyuToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here rather than through the inflater keeps the returned view the layout's own
    // root, which bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.include_hanyu_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHanyuToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are resolved in this order, and the first missing one decides the error message
    // even if later ones are missing too; with both toolbar and toolbar_title absent, the message
    // names toolbar.
    missingId: {
      id = R.id.iv_share;
      RelativeLayout ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      TextView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new IncludeHanyuToolbarBinding((LinearLayout) rootView, ivShare, llToobarBack, toolbar,
          toolbarRight, toolbarTitle);
    }
    // The resource name is looked up only on failure, so a successful bind costs just the five
    // child searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

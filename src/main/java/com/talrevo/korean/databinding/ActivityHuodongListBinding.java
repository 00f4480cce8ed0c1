/*
 * Wraps the inflated activity_huodong_list layout so callers reach its toolbar include and its
 * RecyclerView through typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands the root to bind. bind resolves both required children once and then
 * calls the private constructor. getRoot returns the LinearLayout root for use as the content view
 * or as a child of a parent.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityHuodongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeHanyuToolbarBinding hdToolbar;

  @NonNull
  public final RecyclerView rvBanner;

  private ActivityHuodongListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHanyuToolbarBinding hdToolbar, @NonNull RecyclerView rvBanner) {
    this.rootView = rootView;
    this.hdToolbar = hdToolbar;
    this.rvBanner = rvBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuodongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuodongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout's own root,
    // which bind needs, while still generating layout parameters from parent.
    View root = inflater.inflate(R.layout.activity_huodong_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuodongListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.hd_toolbar;
      View hdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hdToolbar == null) {
        break missingId;
      }
      IncludeHanyuToolbarBinding binding_hdToolbar = IncludeHanyuToolbarBinding.bind(hdToolbar);

      id = R.id.rvBanner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      return new ActivityHuodongListBinding((LinearLayout) rootView, binding_hdToolbar, rvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

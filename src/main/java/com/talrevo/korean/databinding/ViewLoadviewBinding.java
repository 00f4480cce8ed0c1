/*
 * Wraps the loading-indicator layout: inflate inflates view_loadview without attaching it, adds it
 * to the parent only when asked, then hands the root to bind. bind looks up the progress bar and
 * text view by id and keeps them with the root. The root must be the layout's RelativeLayout, and
 * a missing child ends in a NullPointerException that names its resource id.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.talrevo.korean.widget.EightdRoughtCircleProgress;

public final class ViewLoadviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EightdRoughtCircleProgress progressBar;

  @NonNull
  public final TextView tvShow;

  private ViewLoadviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EightdRoughtCircleProgress progressBar, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately means bind always receives the inflated
    // root and never the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_loadview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.progress_bar;
      EightdRoughtCircleProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ViewLoadviewBinding((RelativeLayout) rootView, progressBar, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

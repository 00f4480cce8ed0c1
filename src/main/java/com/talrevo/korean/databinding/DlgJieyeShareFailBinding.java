/*
 * Binds the dlg_jieye_share_fail layout, whose root is a ShapeRelativeLayout holding a
 * ShapeableImageView, an ImageView, three ProgressBars and six TextViews, all required. The
 * inflate overloads inflate without attaching, attach by hand if asked and pass the result to
 * bind. bind fetches each child by id in a fixed order and stops at the first missing one. The
 * binding it builds exposes the root twice: privately as rootView for getRoot, and publicly as
 * shareFail.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class DlgJieyeShareFailBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivSoureB;

  @NonNull
  public final ImageView ivshareimage;

  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final ProgressBar pb3;

  /**
   * Not looked up: bind assigns the root view itself here, so shareFail and getRoot() return the
   * same object.
   */
  @NonNull
  public final ShapeRelativeLayout shareFail;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvShareFailTips;

  @NonNull
  public final TextView tvSocre;

  @NonNull
  public final TextView tvTime;

  private DlgJieyeShareFailBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeableImageView ivSoureB, @NonNull ImageView ivshareimage,
      @NonNull ProgressBar pb1, @NonNull ProgressBar pb2, @NonNull ProgressBar pb3,
      @NonNull ShapeRelativeLayout shareFail, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvShareFailTips, @NonNull TextView tvSocre,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSoureB = ivSoureB;
    this.ivshareimage = ivshareimage;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.shareFail = shareFail;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvShareFailTips = tvShareFailTips;
    this.tvSocre = tvSocre;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgJieyeShareFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgJieyeShareFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it. With
    // false, parent only informs the layout params the inflater builds.
    View root = inflater.inflate(R.layout.dlg_jieye_share_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgJieyeShareFailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Checks run ivSoureB, ivshareimage, pb1 to pb3, then tv1 to tvTime. id is updated before each
    // lookup, so after a break it names the first missing view in that order, e.g. tv2 when both
    // tv2 and tvTime are absent.
    missingId: {
      id = R.id.ivSoureB;
      // findChildViewById searches below the root, so the root's own id cannot satisfy any of
      // these lookups.
      ShapeableImageView ivSoureB = ViewBindings.findChildViewById(rootView, id);
      if (ivSoureB == null) {
        break missingId;
      }

      id = R.id.ivshareimage;
      ImageView ivshareimage = ViewBindings.findChildViewById(rootView, id);
      if (ivshareimage == null) {
        break missingId;
      }

      id = R.id.pb1;
      ProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.pb2;
      ProgressBar pb2 = ViewBindings.findChildViewById(rootView, id);
      if (pb2 == null) {
        break missingId;
      }

      id = R.id.pb3;
      ProgressBar pb3 = ViewBindings.findChildViewById(rootView, id);
      if (pb3 == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ShapeRelativeLayout throws
      // ClassCastException here only after ivSoureB through pb3 were all found. If one of those is
      // missing, the missing-view error is thrown first.
      ShapeRelativeLayout shareFail = (ShapeRelativeLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvShareFailTips;
      TextView tvShareFailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFailTips == null) {
        break missingId;
      }

      id = R.id.tvSocre;
      TextView tvSocre = ViewBindings.findChildViewById(rootView, id);
      if (tvSocre == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DlgJieyeShareFailBinding((ShapeRelativeLayout) rootView, ivSoureB, ivshareimage,
          pb1, pb2, pb3, shareFail, tv1, tv2, tv3, tvShareFailTips, tvSocre, tvTime);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

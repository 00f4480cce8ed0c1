/*
 * Binds the activity_jieye_fail layout: a RelativeLayout root holding a toolbar include, four
 * ShapeableImageViews, three ProgressBars, a nested RelativeLayout and LinearLayout, and nine
 * TextViews, each exposed as a final public field. inflate builds the view tree and passes its
 * root to bind. bind looks up all nineteen required ids in a fixed order and only then calls the
 * private constructor, so a returned binding never holds a null child. getRoot returns the
 * RelativeLayout for use as the content view.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityJieyeFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeToolbarBinding esbTopicinfoToolbar;

  @NonNull
  public final ShapeableImageView ivItemA;

  @NonNull
  public final ShapeableImageView ivItemB;

  @NonNull
  public final ShapeableImageView ivItemC;

  @NonNull
  public final ShapeableImageView ivimageUrl;

  @NonNull
  public final LinearLayout llxly;

  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final ProgressBar pb3;

  @NonNull
  public final RelativeLayout rlxlx;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvSocre;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvjieyefailtips;

  @NonNull
  public final TextView tvjoin;

  /**
   * Private, so instances come only from bind after every argument was found; it stores references
   * and checks nothing itself.
   */
  private ActivityJieyeFailBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarBinding esbTopicinfoToolbar, @NonNull ShapeableImageView ivItemA,
      @NonNull ShapeableImageView ivItemB, @NonNull ShapeableImageView ivItemC,
      @NonNull ShapeableImageView ivimageUrl, @NonNull LinearLayout llxly, @NonNull ProgressBar pb1,
      @NonNull ProgressBar pb2, @NonNull ProgressBar pb3, @NonNull RelativeLayout rlxlx,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvBtn, @NonNull TextView tvSocre, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvjieyefailtips, @NonNull TextView tvjoin) {
    this.rootView = rootView;
    this.esbTopicinfoToolbar = esbTopicinfoToolbar;
    this.ivItemA = ivItemA;
    this.ivItemB = ivItemB;
    this.ivItemC = ivItemC;
    this.ivimageUrl = ivimageUrl;
    this.llxly = llxly;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.rlxlx = rlxlx;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBtn = tvBtn;
    this.tvSocre = tvSocre;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvjieyefailtips = tvjieyefailtips;
    this.tvjoin = tvjoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJieyeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJieyeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root that bind expects; when
    // attachToParent is true the root is added to parent afterwards, with layout parameters
    // already taken from parent.
    View root = inflater.inflate(R.layout.activity_jieye_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJieyeFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block turns each null result into a jump past the return: id is assigned before
    // every lookup, so after a break it still names the view that was not found, and falling
    // through to the return means all nineteen exist.
    missingId: {
      id = R.id.esb_topicinfo_toolbar;
      View esbTopicinfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (esbTopicinfoToolbar == null) {
        break missingId;
      }
      // The toolbar include is found as a plain View and then bound by IncludeToolbarBinding.bind
      // before any other lookup, so its inner views are resolved first.
      IncludeToolbarBinding binding_esbTopicinfoToolbar = IncludeToolbarBinding.bind(esbTopicinfoToolbar);

      id = R.id.ivItemA;
      // findChildViewById is generic, so this assignment casts to ShapeableImageView; a view with
      // this id but another class throws ClassCastException rather than reaching the missing-id
      // error.
      ShapeableImageView ivItemA = ViewBindings.findChildViewById(rootView, id);
      if (ivItemA == null) {
        break missingId;
      }

      id = R.id.ivItemB;
      ShapeableImageView ivItemB = ViewBindings.findChildViewById(rootView, id);
      if (ivItemB == null) {
        break missingId;
      }

      id = R.id.ivItemC;
      ShapeableImageView ivItemC = ViewBindings.findChildViewById(rootView, id);
      if (ivItemC == null) {
        break missingId;
      }

      id = R.id.ivimageUrl;
      ShapeableImageView ivimageUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivimageUrl == null) {
        break missingId;
      }

      id = R.id.llxly;
      LinearLayout llxly = ViewBindings.findChildViewById(rootView, id);
      if (llxly == null) {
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

      id = R.id.rlxlx;
      RelativeLayout rlxlx = ViewBindings.findChildViewById(rootView, id);
      if (rlxlx == null) {
        break missingId;
      }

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

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvjieyefailtips;
      TextView tvjieyefailtips = ViewBindings.findChildViewById(rootView, id);
      if (tvjieyefailtips == null) {
        break missingId;
      }

      id = R.id.tvjoin;
      TextView tvjoin = ViewBindings.findChildViewById(rootView, id);
      if (tvjoin == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly: many share the type
      // TextView or ProgressBar, so a swap would still compile but store the wrong views. The root
      // cast fails if the layout root is not a RelativeLayout.
      return new ActivityJieyeFailBinding((RelativeLayout) rootView, binding_esbTopicinfoToolbar,
          ivItemA, ivItemB, ivItemC, ivimageUrl, llxly, pb1, pb2, pb3, rlxlx, tv1, tv2, tv3, tvBtn,
          tvSocre, tvTime, tvTitle, tvjieyefailtips, tvjoin);
    }
    // Only reached by a break, so id is the first id whose lookup returned null; getResourceName
    // renders it as a package:type/name string, for example one ending in id/tvjoin when only
    // tvjoin is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

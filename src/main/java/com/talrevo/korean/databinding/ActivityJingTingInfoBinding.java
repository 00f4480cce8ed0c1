/*
 * Inflates the activity_jing_ting_info layout, or wraps a view tree already built from it, and
 * gives typed final references to its children: four ShapeableImageViews, four TextViews, a
 * RecyclerView and the nested toolbar binding. Both inflate overloads end in bind. bind looks up
 * each required child in a fixed order and calls the private constructor only when all ten are
 * found, so it never returns a partial binding.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityJingTingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivImageA;

  @NonNull
  public final ShapeableImageView ivImageB;

  @NonNull
  public final ShapeableImageView ivImageC;

  /**
   * Holds a nested binding rather than the raw included view, so the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final IncludeHanyuToolbarBinding jintingTopicinfoToolbar;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final ShapeableImageView tvCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPeopleLearn;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTopicName;

  private ActivityJingTingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImageA, @NonNull ShapeableImageView ivImageB,
      @NonNull ShapeableImageView ivImageC, @NonNull IncludeHanyuToolbarBinding jintingTopicinfoToolbar,
      @NonNull RecyclerView rvTopic, @NonNull ShapeableImageView tvCover, @NonNull TextView tvDesc,
      @NonNull TextView tvPeopleLearn, @NonNull TextView tvProgress,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivImageA = ivImageA;
    this.ivImageB = ivImageB;
    this.ivImageC = ivImageC;
    this.jintingTopicinfoToolbar = jintingTopicinfoToolbar;
    this.rvTopic = rvTopic;
    this.tvCover = tvCover;
    this.tvDesc = tvDesc;
    this.tvPeopleLearn = tvPeopleLearn;
    this.tvProgress = tvProgress;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingTingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingTingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return this layout's root instead of
    // the parent, while the parent still supplies layout parameters. addView then attaches the
    // root only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jing_ting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingTingInfoBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so after a break id holds the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivImageA;
      // findChildViewById searches only below rootView and never matches the root itself.
      ShapeableImageView ivImageA = ViewBindings.findChildViewById(rootView, id);
      if (ivImageA == null) {
        break missingId;
      }

      id = R.id.ivImageB;
      ShapeableImageView ivImageB = ViewBindings.findChildViewById(rootView, id);
      if (ivImageB == null) {
        break missingId;
      }

      id = R.id.ivImageC;
      ShapeableImageView ivImageC = ViewBindings.findChildViewById(rootView, id);
      if (ivImageC == null) {
        break missingId;
      }

      id = R.id.jinting_topicinfo_toolbar;
      View jintingTopicinfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (jintingTopicinfoToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped by its own binding before rvTopic is
      // looked up.
      IncludeHanyuToolbarBinding binding_jintingTopicinfoToolbar = IncludeHanyuToolbarBinding.bind(jintingTopicinfoToolbar);

      id = R.id.rvTopic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tvCover;
      ShapeableImageView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPeopleLearn;
      TextView tvPeopleLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleLearn == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityJingTingInfoBinding((LinearLayout) rootView, ivImageA, ivImageB, ivImageC,
          binding_jintingTopicinfoToolbar, rvTopic, tvCover, tvDesc, tvPeopleLearn, tvProgress,
          tvTopicName);
    }
    // getResourceName turns the numeric id into a full name such as com.talrevo.korean:id/rvTopic,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

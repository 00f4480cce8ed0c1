/*
 * Binds the fragment_me layout, whose root is a SwipeRefreshLayout, to 21 public view fields: nine
 * LinearLayouts, five ImageViews, one ShapeableImageView, five TextViews, and the root again as
 * refreshlayout. inflate builds the tree and hands it to bind, which resolves every child by ID in
 * a fixed order and throws on the first one that is absent. An instance exists only once all 20
 * child lookups have succeeded, so no field is ever null.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout encourage;

  @NonNull
  public final ImageView ivHdlist;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView ivNickname;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSsy;

  @NonNull
  public final ImageView ivXxzl;

  @NonNull
  public final ImageView ivZhongcao;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llCsj;

  @NonNull
  public final LinearLayout llFankui;

  @NonNull
  public final LinearLayout llKt;

  @NonNull
  public final LinearLayout llMoreApp;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llXj;

  /**
   * Same object as rootView, set from the cast in bind, so getRoot and this field are
   * interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout refreshlayout;

  @NonNull
  public final TextView tvLearnedQuantity;

  @NonNull
  public final TextView tvReviewedQuantity;

  @NonNull
  public final TextView tvStudyDays;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Takes the root followed by the 21 views in declaration order. bind passes rootView twice, once
   * as the root and once as refreshlayout.
   */
  private FragmentMeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayout encourage,
      @NonNull ImageView ivHdlist, @NonNull ShapeableImageView ivHead, @NonNull TextView ivNickname,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSsy, @NonNull ImageView ivXxzl,
      @NonNull ImageView ivZhongcao, @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llCsj,
      @NonNull LinearLayout llFankui, @NonNull LinearLayout llKt, @NonNull LinearLayout llMoreApp,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llVersion, @NonNull LinearLayout llXj,
      @NonNull SwipeRefreshLayout refreshlayout, @NonNull TextView tvLearnedQuantity,
      @NonNull TextView tvReviewedQuantity, @NonNull TextView tvStudyDays,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.encourage = encourage;
    this.ivHdlist = ivHdlist;
    this.ivHead = ivHead;
    this.ivNickname = ivNickname;
    this.ivSetting = ivSetting;
    this.ivSsy = ivSsy;
    this.ivXxzl = ivXxzl;
    this.ivZhongcao = ivZhongcao;
    this.llAboutUs = llAboutUs;
    this.llCsj = llCsj;
    this.llFankui = llFankui;
    this.llKt = llKt;
    this.llMoreApp = llMoreApp;
    this.llShare = llShare;
    this.llVersion = llVersion;
    this.llXj = llXj;
    this.refreshlayout = refreshlayout;
    this.tvLearnedQuantity = tvLearnedQuantity;
    this.tvReviewedQuantity = tvReviewedQuantity;
    this.tvStudyDays = tvStudyDays;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without parent layout parameters, so the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root of fragment_me must be a SwipeRefreshLayout, because bind casts the inflated root
    // to that type both for the root and for refreshlayout.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so after a break it holds the first missing view in
    // this order, from encourage first to tv_version_name last. Only that first absence is
    // reported, even when several views are missing.
    int id;
    missingId: {
      id = R.id.encourage;
      LinearLayout encourage = ViewBindings.findChildViewById(rootView, id);
      if (encourage == null) {
        break missingId;
      }

      id = R.id.iv_hdlist;
      ImageView ivHdlist = ViewBindings.findChildViewById(rootView, id);
      if (ivHdlist == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // findChildViewById returns its result through an unchecked generic cast. A view with this
      // ID but of another class fails here with ClassCastException rather than taking the
      // missing-ID path, and the same holds for every typed lookup in this method.
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_nickname;
      TextView ivNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivNickname == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_ssy;
      ImageView ivSsy = ViewBindings.findChildViewById(rootView, id);
      if (ivSsy == null) {
        break missingId;
      }

      id = R.id.iv_xxzl;
      ImageView ivXxzl = ViewBindings.findChildViewById(rootView, id);
      if (ivXxzl == null) {
        break missingId;
      }

      id = R.id.iv_zhongcao;
      ImageView ivZhongcao = ViewBindings.findChildViewById(rootView, id);
      if (ivZhongcao == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_csj;
      LinearLayout llCsj = ViewBindings.findChildViewById(rootView, id);
      if (llCsj == null) {
        break missingId;
      }

      id = R.id.ll_fankui;
      LinearLayout llFankui = ViewBindings.findChildViewById(rootView, id);
      if (llFankui == null) {
        break missingId;
      }

      id = R.id.ll_kt;
      LinearLayout llKt = ViewBindings.findChildViewById(rootView, id);
      if (llKt == null) {
        break missingId;
      }

      id = R.id.ll_more_app;
      LinearLayout llMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (llMoreApp == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.ll_xj;
      LinearLayout llXj = ViewBindings.findChildViewById(rootView, id);
      if (llXj == null) {
        break missingId;
      }

      // This is not a lookup and has no break. findChildViewById searches only descendants, so the
      // root is cast instead, and id keeps R.id.ll_xj until the next lookup overwrites it.
      SwipeRefreshLayout refreshlayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_learnedQuantity;
      TextView tvLearnedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedQuantity == null) {
        break missingId;
      }

      id = R.id.tv_reviewedQuantity;
      TextView tvReviewedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewedQuantity == null) {
        break missingId;
      }

      id = R.id.tv_studyDays;
      TextView tvStudyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDays == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all 20 child lookups have found their views.
      return new FragmentMeBinding((SwipeRefreshLayout) rootView, encourage, ivHdlist, ivHead,
          ivNickname, ivSetting, ivSsy, ivXxzl, ivZhongcao, llAboutUs, llCsj, llFankui, llKt,
          llMoreApp, llShare, llVersion, llXj, refreshlayout, tvLearnedQuantity, tvReviewedQuantity,
          tvStudyDays, tvVersionName);
    }
    // getResourceName yields package:type/name, for example com.talrevo.korean:id/ll_share, naming
    // the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes from both inflate overloads, so inflating a layout that lacks any
    // of these views fails before any holder exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

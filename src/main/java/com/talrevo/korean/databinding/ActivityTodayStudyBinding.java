/*
 * Gives typed, final references to the twelve views of the activity_today_study layout under a
 * FrameLayout root: two images, a progress bar, a RecyclerView and eight text views. The inflate
 * overloads inflate the layout without attaching it, add it to the parent on request, and pass the
 * root to bind. bind fetches the twelve ids one after another and constructs the binding only once
 * every one resolves. The first missing id ends the search and becomes the exception message.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityTodayStudyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFenxiang;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvWordList;

  @NonNull
  public final TextView tvAlreadyMemorized;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvJindu;

  @NonNull
  public final TextView tvNewLearning;

  @NonNull
  public final TextView tvPinxiezu;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvpos;

  private ActivityTodayStudyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFenxiang, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvWordList, @NonNull TextView tvAlreadyMemorized,
      @NonNull TextView tvBack, @NonNull TextView tvJindu, @NonNull TextView tvNewLearning,
      @NonNull TextView tvPinxiezu, @NonNull TextView tvTop, @NonNull TextView tvTotal,
      @NonNull TextView tvpos) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFenxiang = ivFenxiang;
    this.progressbar = progressbar;
    this.rvWordList = rvWordList;
    this.tvAlreadyMemorized = tvAlreadyMemorized;
    this.tvBack = tvBack;
    this.tvJindu = tvJindu;
    this.tvNewLearning = tvNewLearning;
    this.tvPinxiezu = tvPinxiezu;
    this.tvTop = tvTop;
    this.tvTotal = tvTotal;
    this.tvpos = tvpos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * is left unattached.
   */
  @NonNull
  public static ActivityTodayStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; with attachToParent true
    // the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_today_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayStudyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, the message names exactly the view that was missing, for
    // example tv_top when the nine lookups before it resolved.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fenxiang;
      ImageView ivFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (ivFenxiang == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_word_list;
      // The assigned type sets the cast: a view with this id that is not a RecyclerView throws
      // ClassCastException here rather than returning null.
      RecyclerView rvWordList = ViewBindings.findChildViewById(rootView, id);
      if (rvWordList == null) {
        break missingId;
      }

      id = R.id.tv_alreadyMemorized;
      TextView tvAlreadyMemorized = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyMemorized == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_jindu;
      TextView tvJindu = ViewBindings.findChildViewById(rootView, id);
      if (tvJindu == null) {
        break missingId;
      }

      id = R.id.tv_newLearning;
      TextView tvNewLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLearning == null) {
        break missingId;
      }

      id = R.id.tv_pinxiezu;
      TextView tvPinxiezu = ViewBindings.findChildViewById(rootView, id);
      if (tvPinxiezu == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvpos;
      TextView tvpos = ViewBindings.findChildViewById(rootView, id);
      if (tvpos == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new ActivityTodayStudyBinding((FrameLayout) rootView, ivBack, ivFenxiang, progressbar,
          rvWordList, tvAlreadyMemorized, tvBack, tvJindu, tvNewLearning, tvPinxiezu, tvTop,
          tvTotal, tvpos);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

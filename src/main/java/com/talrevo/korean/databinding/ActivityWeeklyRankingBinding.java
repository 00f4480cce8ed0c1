/*
 * Gives typed, final references to the activity_weekly_ranking layout under a FrameLayout root: an
 * included toolbar bound through IncludeHanyuToolbarBinding, an ImageView and a RecyclerView.
 * Either inflate overload inflates the layout and calls bind. bind resolves esb_topicinfo_toolbar,
 * iv_week_bg and rvWeekRanking in that order and throws on the first one that is absent.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityWeeklyRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built from the view found under esb_topicinfo_toolbar, so that layout's own required children
   * are checked when this binding is created.
   */
  @NonNull
  public final IncludeHanyuToolbarBinding esbTopicinfoToolbar;

  @NonNull
  public final ImageView ivWeekBg;

  @NonNull
  public final RecyclerView rvWeekRanking;

  private ActivityWeeklyRankingBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeHanyuToolbarBinding esbTopicinfoToolbar, @NonNull ImageView ivWeekBg,
      @NonNull RecyclerView rvWeekRanking) {
    this.rootView = rootView;
    this.esbTopicinfoToolbar = esbTopicinfoToolbar;
    this.ivWeekBg = ivWeekBg;
    this.rvWeekRanking = rvWeekRanking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only on request, so the return value is
    // always the layout root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_weekly_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.esb_topicinfo_toolbar;
      View esbTopicinfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (esbTopicinfoToolbar == null) {
        break missingId;
      }
      IncludeHanyuToolbarBinding binding_esbTopicinfoToolbar = IncludeHanyuToolbarBinding.bind(esbTopicinfoToolbar);

      id = R.id.iv_week_bg;
      ImageView ivWeekBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekBg == null) {
        break missingId;
      }

      id = R.id.rvWeekRanking;
      // The declared type decides the implicit cast: a view under this id that is not a
      // RecyclerView throws ClassCastException instead of breaking out.
      RecyclerView rvWeekRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekRanking == null) {
        break missingId;
      }

      return new ActivityWeeklyRankingBinding((FrameLayout) rootView,
          binding_esbTopicinfoToolbar, ivWeekBg, rvWeekRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

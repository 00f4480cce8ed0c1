/*
 * Binds activity_jieye_share_ok: a FrameLayout root with the toolbar include and four TextViews,
 * with the root also exposed as fgShareOk. inflate builds the tree and bind resolves the toolbar,
 * then each TextView in order, so a returned binding holds every view.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityJieyeShareOkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeToolbarBinding esbTopicinfoToolbar;

  /**
   * Refers to the same FrameLayout as rootView, so getRoot and fgShareOk are interchangeable.
   */
  @NonNull
  public final FrameLayout fgShareOk;

  @NonNull
  public final TextView tvPaiming;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZhengshu;

  @NonNull
  public final TextView tvusername;

  private ActivityJieyeShareOkBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeToolbarBinding esbTopicinfoToolbar, @NonNull FrameLayout fgShareOk,
      @NonNull TextView tvPaiming, @NonNull TextView tvTime, @NonNull TextView tvZhengshu,
      @NonNull TextView tvusername) {
    this.rootView = rootView;
    this.esbTopicinfoToolbar = esbTopicinfoToolbar;
    this.fgShareOk = fgShareOk;
    this.tvPaiming = tvPaiming;
    this.tvTime = tvTime;
    this.tvZhengshu = tvZhengshu;
    this.tvusername = tvusername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJieyeShareOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJieyeShareOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only after inflation, and only when attachToParent is true;
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_jieye_share_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJieyeShareOkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.esb_topicinfo_toolbar;
      View esbTopicinfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (esbTopicinfoToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_esbTopicinfoToolbar = IncludeToolbarBinding.bind(esbTopicinfoToolbar);

      // Taken from the root by cast instead of a lookup, so it adds no missing-id case; it comes
      // after the toolbar, so a missing toolbar is still reported before a wrong root type would
      // throw ClassCastException.
      FrameLayout fgShareOk = (FrameLayout) rootView;

      id = R.id.tvPaiming;
      TextView tvPaiming = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiming == null) {
        break missingId;
      }

      // Resolves R.id.tvTime, the camelCase id, unlike the tv_time id bound in activity_jieye_ok.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvZhengshu;
      TextView tvZhengshu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengshu == null) {
        break missingId;
      }

      id = R.id.tvusername;
      TextView tvusername = ViewBindings.findChildViewById(rootView, id);
      if (tvusername == null) {
        break missingId;
      }

      // fgShareOk and the cast root are one object, passed into two constructor parameters.
      return new ActivityJieyeShareOkBinding((FrameLayout) rootView, binding_esbTopicinfoToolbar,
          fgShareOk, tvPaiming, tvTime, tvZhengshu, tvusername);
    }
    // For example, if tvZhengshu is the first absent view, id still holds R.id.tvZhengshu here and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

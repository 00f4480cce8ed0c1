/*
 * Binds activity_jieye_share_fail, whose RelativeLayout root holds the toolbar include, three
 * ProgressBars and six TextViews. bind resolves the toolbar and then each child in a fixed order.
 * It also exposes the root itself as the shareFail field, so shareFail and getRoot return the same
 * object. The inflate overloads only build the tree and delegate to bind.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityJieyeShareFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeToolbarBinding esbTopicinfoToolbar;

  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final ProgressBar pb3;

  /**
   * Same object as rootView, not a separate child; changes made through it apply to the whole
   * layout root.
   */
  @NonNull
  public final RelativeLayout shareFail;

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

  private ActivityJieyeShareFailBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarBinding esbTopicinfoToolbar, @NonNull ProgressBar pb1,
      @NonNull ProgressBar pb2, @NonNull ProgressBar pb3, @NonNull RelativeLayout shareFail,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvShareFailTips, @NonNull TextView tvSocre, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.esbTopicinfoToolbar = esbTopicinfoToolbar;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJieyeShareFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJieyeShareFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_jieye_share_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJieyeShareFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is set before each lookup so that, after a break, it names the first child not found.
    missingId: {
      id = R.id.esb_topicinfo_toolbar;
      View esbTopicinfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (esbTopicinfoToolbar == null) {
        break missingId;
      }
      // The toolbar is resolved first, so it is the id reported when several children are missing.
      IncludeToolbarBinding binding_esbTopicinfoToolbar = IncludeToolbarBinding.bind(esbTopicinfoToolbar);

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

      // shareFail is the root itself rather than a looked-up child, so it involves no id check and
      // can never trigger the missing-view error; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout shareFail = (RelativeLayout) rootView;

      id = R.id.tv1;
      // findChildViewById searches the root's descendants and returns null when none has the id,
      // which sends control to the error below.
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

      // The root is in effect passed twice, once cast as rootView and once as shareFail; the
      // remaining arguments must match the constructor's order.
      return new ActivityJieyeShareFailBinding((RelativeLayout) rootView, binding_esbTopicinfoToolbar,
          pb1, pb2, pb3, shareFail, tv1, tv2, tv3, tvShareFailTips, tvSocre, tvTime);
    }
    // For example, with only tvTime absent every earlier lookup succeeds and the message names the
    // tvTime id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

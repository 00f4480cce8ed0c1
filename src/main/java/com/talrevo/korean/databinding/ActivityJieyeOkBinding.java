/*
 * Binds activity_jieye_ok: a FrameLayout root with the toolbar include and four TextViews. inflate
 * creates the view tree, bind resolves the toolbar and then the four text views in order, and the
 * private constructor stores them as final fields; getRoot returns the FrameLayout.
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

public final class ActivityJieyeOkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeToolbarBinding esbTopicinfoToolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvnumber;

  private ActivityJieyeOkBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeToolbarBinding esbTopicinfoToolbar, @NonNull TextView tvName,
      @NonNull TextView tvScore, @NonNull TextView tvTime, @NonNull TextView tvnumber) {
    this.rootView = rootView;
    this.esbTopicinfoToolbar = esbTopicinfoToolbar;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvnumber = tvnumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJieyeOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJieyeOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; attaching, when
    // asked, happens only after that.
    View root = inflater.inflate(R.layout.activity_jieye_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJieyeOkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.esb_topicinfo_toolbar;
      View esbTopicinfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (esbTopicinfoToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the text views, so a layout missing both reports the toolbar
      // id.
      IncludeToolbarBinding binding_esbTopicinfoToolbar = IncludeToolbarBinding.bind(esbTopicinfoToolbar);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // This layout's ids are tv_name, tv_score and tv_time, so tvTime here resolves R.id.tv_time,
      // a different id from the R.id.tvTime used by the other jieye layouts.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvnumber;
      TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvnumber == null) {
        break missingId;
      }

      // TextView arguments must keep constructor order; swapping any two would compile and put the
      // wrong views in the fields.
      return new ActivityJieyeOkBinding((FrameLayout) rootView, binding_esbTopicinfoToolbar, tvName,
          tvScore, tvTime, tvnumber);
    }
    // id holds the id whose lookup broke out of the block, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

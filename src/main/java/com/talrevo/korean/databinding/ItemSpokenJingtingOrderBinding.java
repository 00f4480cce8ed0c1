/*
 * Holds references to the item_spoken_jingting_order layout's RelativeLayout root, its two
 * ImageViews and its three TextViews. Inflating goes through inflate, which hands the new root to
 * bind; code that already has the view calls bind directly. bind checks the five children in the
 * order they are declared and returns a holder only when all five exist; otherwise it throws a
 * NullPointerException that names the first absent id. Nothing is cached or shared between
 * holders, and each call builds a fresh one for the given tree.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ItemSpokenJingtingOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TextView tvAnswerCorrectly;

  @NonNull
  public final TextView tvLastSec;

  @NonNull
  public final TextView tvOrderName;

  private ItemSpokenJingtingOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFinish,
      @NonNull TextView tvAnswerCorrectly, @NonNull TextView tvLastSec,
      @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivFinish = ivFinish;
    this.tvAnswerCorrectly = tvAnswerCorrectly;
    this.tvLastSec = tvLastSec;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenJingtingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenJingtingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spoken_jingting_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenJingtingOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    // Lookups run in the order ivDownload, ivFinish, tvAnswerCorrectly, tvLastSec, tvOrderName, so
    // if tvLastSec and tvOrderName are both absent only tvLastSec is reported.
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.tvAnswerCorrectly;
      TextView tvAnswerCorrectly = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCorrectly == null) {
        break missingId;
      }

      id = R.id.tvLastSec;
      TextView tvLastSec = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSec == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root must be a RelativeLayout
      // for this cast to succeed.
      return new ItemSpokenJingtingOrderBinding((RelativeLayout) rootView, ivDownload, ivFinish,
          tvAnswerCorrectly, tvLastSec, tvOrderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

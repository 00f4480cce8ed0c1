/*
 * Wraps one inflated item_regist_process layout and keeps direct references to its two ImageViews,
 * its TextView and its LinearLayout root. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an existing view straight to bind. bind finds
 * each required child by id in a fixed order and builds the holder only when all of them are
 * found; otherwise it throws. The references are set once at construction, so a holder stays tied
 * to the one view tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ItemRegistProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemRegistProcessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGou,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llItemRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.ivIcon = ivIcon;
    this.llItemRoot = llItemRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps inflate from
    // attaching; the attach is done on the next step, and only when it is asked for.
    View root = inflater.inflate(R.layout.item_regist_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistProcessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      LinearLayout llItemRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRegistProcessBinding((LinearLayout) rootView, ivGou, ivIcon, llItemRoot,
          tvTitle);
    }
    // The first missing id stops the search, so with both iv_gou and tv_title absent the message
    // names iv_gou.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

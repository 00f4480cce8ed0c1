/*
 * Holds references to the item_today_study layout's RelativeLayout root, one ImageView and three
 * TextViews. inflate creates the tree from that layout and passes it to bind, which looks up the
 * four children by id and calls the private constructor only if all are found. A holder is
 * therefore never partly filled, and callers read or set the views through its final public
 * fields.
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

public final class ItemTodayStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvErrorTimes;

  @NonNull
  public final TextView tvPseudonym;

  @NonNull
  public final TextView tvWordtype;

  private ItemTodayStudyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TextView tvErrorTimes, @NonNull TextView tvPseudonym, @NonNull TextView tvWordtype) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvErrorTimes = tvErrorTimes;
    this.tvPseudonym = tvPseudonym;
    this.tvWordtype = tvWordtype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, narrowing the View type of the ViewBinding contract,
    // so callers can use RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemTodayStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayStudyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    // Checks run in the order iv_add, tv_errorTimes, tv_pseudonym, tv_wordtype; if tv_pseudonym is
    // absent, tv_wordtype is never searched for and the error names tv_pseudonym.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_errorTimes;
      TextView tvErrorTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTimes == null) {
        break missingId;
      }

      id = R.id.tv_pseudonym;
      TextView tvPseudonym = ViewBindings.findChildViewById(rootView, id);
      if (tvPseudonym == null) {
        break missingId;
      }

      id = R.id.tv_wordtype;
      TextView tvWordtype = ViewBindings.findChildViewById(rootView, id);
      if (tvWordtype == null) {
        break missingId;
      }

      return new ItemTodayStudyBinding((RelativeLayout) rootView, ivAdd, tvErrorTimes, tvPseudonym,
          tvWordtype);
    }
    // getResourceName turns the failed integer id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

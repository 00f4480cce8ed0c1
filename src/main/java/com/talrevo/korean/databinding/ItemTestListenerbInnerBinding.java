/*
 * Binds the item_test_listenerb_inner layout, whose LinearLayout root also serves as llItemInner,
 * plus an ImageView, two TextViews and a plain View. inflate builds the tree from that layout, and
 * bind finds the children by id, returning a holder only when all four looked-up children are
 * present. The root and llItemInner point at one object, so changes made through either field act
 * on the same view.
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

public final class ItemTestListenerbInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llItemInner;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOptionContent;

  /**
   * Kept as a plain View, so any view class placed at v_line in the layout satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemTestListenerbInnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
      @NonNull LinearLayout llItemInner, @NonNull TextView tvNum,
      @NonNull TextView tvOptionContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llItemInner = llItemInner;
    this.tvNum = tvNum;
    this.tvOptionContent = tvOptionContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestListenerbInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestListenerbInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens on the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_test_listenerb_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestListenerbInnerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    missingId: {
      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // llItemInner is the root itself, so it is taken by a cast rather than searched for.
      LinearLayout llItemInner = (LinearLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      TextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemTestListenerbInnerBinding((LinearLayout) rootView, ivError, llItemInner, tvNum,
          tvOptionContent, vLine);
    }
    // Reached with id set to whichever lookup failed first; if ivError and v_line are both
    // missing, the message names ivError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

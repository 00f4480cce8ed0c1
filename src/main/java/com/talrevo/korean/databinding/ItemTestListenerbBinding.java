/*
 * Keeps references to the item_test_listenerb layout's LinearLayout root, a RecyclerView and four
 * TextViews. Whether the layout is inflated here or built elsewhere, bind is the one place that
 * finds the children and constructs the holder. The constructor is private, so every instance has
 * all six references non-null. A missing child ends binding with a NullPointerException that names
 * that child's resource id.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ItemTestListenerbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvoption;

  @NonNull
  public final TextView tvAnser;

  @NonNull
  public final TextView tvQtitle;

  /**
   * Bound from the id tv_userAnswer_text; the field name is the camel-case form of the id, not the
   * id itself.
   */
  @NonNull
  public final TextView tvUserAnswerText;

  @NonNull
  public final TextView tvyouAnser;

  private ItemTestListenerbBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvoption, @NonNull TextView tvAnser, @NonNull TextView tvQtitle,
      @NonNull TextView tvUserAnswerText, @NonNull TextView tvyouAnser) {
    this.rootView = rootView;
    this.rvoption = rvoption;
    this.tvAnser = tvAnser;
    this.tvQtitle = tvQtitle;
    this.tvUserAnswerText = tvUserAnswerText;
    this.tvyouAnser = tvyouAnser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestListenerbBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestListenerbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_listenerb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestListenerbBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    // Checks run in the order rvoption, tvAnser, tvQtitle, tv_userAnswer_text, tvyouAnser; only
    // the first absent one is reported.
    missingId: {
      id = R.id.rvoption;
      RecyclerView rvoption = ViewBindings.findChildViewById(rootView, id);
      if (rvoption == null) {
        break missingId;
      }

      id = R.id.tvAnser;
      TextView tvAnser = ViewBindings.findChildViewById(rootView, id);
      if (tvAnser == null) {
        break missingId;
      }

      id = R.id.tvQtitle;
      TextView tvQtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtitle == null) {
        break missingId;
      }

      // An error from this lookup names tv_userAnswer_text, which is spelled differently from the
      // field and is the string to search for in the layout.
      id = R.id.tv_userAnswer_text;
      TextView tvUserAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswerText == null) {
        break missingId;
      }

      id = R.id.tvyouAnser;
      TextView tvyouAnser = ViewBindings.findChildViewById(rootView, id);
      if (tvyouAnser == null) {
        break missingId;
      }

      return new ItemTestListenerbBinding((LinearLayout) rootView, rvoption, tvAnser, tvQtitle,
          tvUserAnswerText, tvyouAnser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the five TextViews of the item_test_listenerc layout and its LinearLayout root. Callers
 * get a holder through inflate, which inflates that layout detached and may add it to a parent, or
 * by calling bind on an existing tree. bind checks answer, trueAnswer, tv_title, userAnswer and
 * userAnswerText in that order, so the first missing one decides the error and the later ones are
 * not looked up. Every public field is final and set once by the private constructor.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ItemTestListenercBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView trueAnswer;

  /**
   * Looked up under tv_title, the same id name the item_regist_process holder uses, but searched
   * for only inside this holder's own root.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userAnswer;

  @NonNull
  public final TextView userAnswerText;

  private ItemTestListenercBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull TextView trueAnswer, @NonNull TextView tvTitle, @NonNull TextView userAnswer,
      @NonNull TextView userAnswerText) {
    this.rootView = rootView;
    this.answer = answer;
    this.trueAnswer = trueAnswer;
    this.tvTitle = tvTitle;
    this.userAnswer = userAnswer;
    this.userAnswerText = userAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestListenercBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a holder whose root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestListenercBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_listenerc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestListenercBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.trueAnswer;
      TextView trueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (trueAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userAnswer;
      TextView userAnswer = ViewBindings.findChildViewById(rootView, id);
      if (userAnswer == null) {
        break missingId;
      }

      id = R.id.userAnswerText;
      TextView userAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerText == null) {
        break missingId;
      }

      // All five lookups succeeded by this point, so the holder is built with no null field.
      return new ItemTestListenercBinding((LinearLayout) rootView, answer, trueAnswer, tvTitle,
          userAnswer, userAnswerText);
    }
    // The message carries the resource name, for example com.talrevo.korean:id/trueAnswer, rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

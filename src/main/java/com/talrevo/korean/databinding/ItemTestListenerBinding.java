/*
 * Binds the item_test_listener layout: a LinearLayout root with four TextViews and one
 * AudioPlayView child. Both inflate overloads inflate that layout and pass its root to bind, which
 * finds each child by id and stores it in a final public field for callers to fill in.
 * findChildViewById returns a generic type, so a child of the wrong class at a matching id fails
 * where the result is assigned to its typed local.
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
import com.talrevo.korean.ui.customizeView.AudioPlayView;

public final class ItemTestListenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  /**
   * Typed as AudioPlayView, so the view at audio_play must be that class or a subclass of it.
   */
  @NonNull
  public final AudioPlayView audioPlay;

  @NonNull
  public final TextView trueAnswer;

  @NonNull
  public final TextView userAnswer;

  @NonNull
  public final TextView userAnswerText;

  private ItemTestListenerBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull AudioPlayView audioPlay, @NonNull TextView trueAnswer, @NonNull TextView userAnswer,
      @NonNull TextView userAnswerText) {
    this.rootView = rootView;
    this.answer = answer;
    this.audioPlay = audioPlay;
    this.trueAnswer = trueAnswer;
    this.userAnswer = userAnswer;
    this.userAnswerText = userAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is always inflated detached and
    // then added by hand when requested, so this call returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_test_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestListenerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw, because the block
    // itself ends in a return.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.audio_play;
      AudioPlayView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.trueAnswer;
      TextView trueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (trueAnswer == null) {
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

      return new ItemTestListenerBinding((LinearLayout) rootView, answer, audioPlay, trueAnswer,
          userAnswer, userAnswerText);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.talrevo.korean:id/answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

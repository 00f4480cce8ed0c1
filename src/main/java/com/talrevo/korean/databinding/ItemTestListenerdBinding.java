/*
 * Binds the item_test_listenerd layout: a LinearLayout root holding an AudioPlayView, a
 * RecyclerView and four TextViews. It uses the same RecyclerView id and four TextView ids as the
 * item_test_listenerb holder, and checks audio_play first. Both inflate overloads end in bind,
 * which looks up each child by id in declaration order. It either returns a fully filled holder or
 * throws a NullPointerException naming the first id it could not find.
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
import com.talrevo.korean.ui.customizeView.AudioPlayView;

public final class ItemTestListenerdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioPlayView audioPlay;

  /**
   * Any RecyclerView subclass at rvoption is accepted, because the lookup result is cast to this
   * type when assigned.
   */
  @NonNull
  public final RecyclerView rvoption;

  @NonNull
  public final TextView tvAnser;

  @NonNull
  public final TextView tvQtitle;

  @NonNull
  public final TextView tvUserAnswerText;

  @NonNull
  public final TextView tvyouAnser;

  private ItemTestListenerdBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPlayView audioPlay, @NonNull RecyclerView rvoption, @NonNull TextView tvAnser,
      @NonNull TextView tvQtitle, @NonNull TextView tvUserAnswerText, @NonNull TextView tvyouAnser) {
    this.rootView = rootView;
    this.audioPlay = audioPlay;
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
  public static ItemTestListenerdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestListenerdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so this call returns the new item root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_test_listenerd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestListenerdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    // Six lookups run here; with only tvyouAnser missing, the first five succeed and the error
    // names tvyouAnser.
    missingId: {
      id = R.id.audio_play;
      AudioPlayView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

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

      // The cast to LinearLayout is unchecked, so a layout whose root is another ViewGroup fails
      // with a ClassCastException at this line.
      return new ItemTestListenerdBinding((LinearLayout) rootView, audioPlay, rvoption, tvAnser,
          tvQtitle, tvUserAnswerText, tvyouAnser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

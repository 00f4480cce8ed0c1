/*
 * Gives typed, final references to the seven views of the activity_word_info layout under a
 * LinearLayout root: five text views, an ImageView and an included toolbar wrapped in
 * IncludeToolbarBinding. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the ids in a fixed order ending with the toolbar, so the toolbar's own children are
 * checked last. It throws naming the first id it cannot find.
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

public final class ActivityWordInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView; the lookup in bind casts to that type, so a view of another type under
   * ivIcon throws ClassCastException.
   */
  @NonNull
  public final TextView ivIcon;

  @NonNull
  public final ImageView ivPalyVocie;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvKanaRoman;

  @NonNull
  public final TextView tvpos;

  @NonNull
  public final IncludeToolbarBinding wordInfoToolbar;

  private ActivityWordInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView ivIcon,
      @NonNull ImageView ivPalyVocie, @NonNull TextView tvDefinition, @NonNull TextView tvItemName,
      @NonNull TextView tvKanaRoman, @NonNull TextView tvpos,
      @NonNull IncludeToolbarBinding wordInfoToolbar) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPalyVocie = ivPalyVocie;
    this.tvDefinition = tvDefinition;
    this.tvItemName = tvItemName;
    this.tvKanaRoman = tvKanaRoman;
    this.tvpos = tvpos;
    this.wordInfoToolbar = wordInfoToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent; a parent given with
    // attachToParent true receives the root through addView and must not be null.
    View root = inflater.inflate(R.layout.activity_word_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      TextView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPalyVocie;
      ImageView ivPalyVocie = ViewBindings.findChildViewById(rootView, id);
      if (ivPalyVocie == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_kana_roman;
      TextView tvKanaRoman = ViewBindings.findChildViewById(rootView, id);
      if (tvKanaRoman == null) {
        break missingId;
      }

      id = R.id.tvpos;
      TextView tvpos = ViewBindings.findChildViewById(rootView, id);
      if (tvpos == null) {
        break missingId;
      }

      id = R.id.word_info_toolbar;
      // Unlike the views above, the include is fetched as a plain View and then bound, so a
      // missing child inside the toolbar layout fails in IncludeToolbarBinding.bind after every
      // other view has resolved.
      View wordInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wordInfoToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_wordInfoToolbar = IncludeToolbarBinding.bind(wordInfoToolbar);

      // The root must be a LinearLayout or this cast throws.
      return new ActivityWordInfoBinding((LinearLayout) rootView, ivIcon, ivPalyVocie,
          tvDefinition, tvItemName, tvKanaRoman, tvpos, binding_wordInfoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

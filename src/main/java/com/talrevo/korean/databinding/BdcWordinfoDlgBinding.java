/*
 * Binds the bdc_wordinfo_dlg tree into final public fields so callers can fill them in: a
 * LinearLayout root with an ImageView, a nested LinearLayout, five TextViews and a plain View.
 * inflate creates the views from the layout resource, optionally adds the root to a parent and
 * hands it to bind. bind resolves the eight children by ID in a fixed order and throws a
 * NullPointerException naming the first absent ID. The holder itself sets no text or listeners.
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

/**
 * A view binding class for the layout Resource file {@code bdc_wordinfo_dlg.xml}.
 *
 * @see ViewBinding
 */
public final class BdcWordinfoDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final LinearLayout llLiju;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSentences;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvpos;

  /**
   * Typed only as View, so any view class under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private BdcWordinfoDlgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivback,
      @NonNull LinearLayout llLiju, @NonNull TextView tvDefinition, @NonNull TextView tvInfo,
      @NonNull TextView tvSentences, @NonNull TextView tvWord, @NonNull TextView tvpos,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivback = ivback;
    this.llLiju = llLiju;
    this.tvDefinition = tvDefinition;
    this.tvInfo = tvInfo;
    this.tvSentences = tvSentences;
    this.tvWord = tvWord;
    this.tvpos = tvpos;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdcWordinfoDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdcWordinfoDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // explicit addView keeps attachment a separate, optional step.
    View root = inflater.inflate(R.layout.bdc_wordinfo_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdcWordinfoDlgBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path after the block can report which
    // child was missing.
    missingId: {
      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      // Underscored resource entries become camel-case fields: ll_liju becomes llLiju and
      // tv_definition becomes tvDefinition, while tvpos keeps its entry name unchanged.
      id = R.id.ll_liju;
      LinearLayout llLiju = ViewBindings.findChildViewById(rootView, id);
      if (llLiju == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_sentences;
      TextView tvSentences = ViewBindings.findChildViewById(rootView, id);
      if (tvSentences == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvpos;
      TextView tvpos = ViewBindings.findChildViewById(rootView, id);
      if (tvpos == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new BdcWordinfoDlgBinding((LinearLayout) rootView, ivback, llLiju, tvDefinition,
          tvInfo, tvSentences, tvWord, tvpos, vLine);
    }
    // For example, a layout lacking v_line passes the first seven lookups, then fails here with a
    // message ending in :id/v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

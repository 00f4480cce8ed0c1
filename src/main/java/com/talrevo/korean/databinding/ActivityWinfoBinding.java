/*
 * Gives typed, final references to the seven views of the activity_winfo layout under a
 * LinearLayout root: an included toolbar wrapped in IncludeToolbarBinding, an ImageView, a
 * RecyclerView, three text views and a plain View. inflate produces the layout root and passes it
 * to bind. bind resolves and binds the toolbar first, then the remaining six ids in order. It
 * either builds the instance with all of them or throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityWinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view under collection_toolbar; a failure inside
   * IncludeToolbarBinding.bind surfaces before the other six lookups run.
   */
  @NonNull
  public final IncludeToolbarBinding collectionToolbar;

  @NonNull
  public final ImageView ivPalyVocie;

  @NonNull
  public final RecyclerView rvLj;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvPartOfSpeech;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View vA;

  private ActivityWinfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding collectionToolbar, @NonNull ImageView ivPalyVocie,
      @NonNull RecyclerView rvLj, @NonNull TextView tvCn, @NonNull TextView tvPartOfSpeech,
      @NonNull TextView tvWord, @NonNull View vA) {
    this.rootView = rootView;
    this.collectionToolbar = collectionToolbar;
    this.ivPalyVocie = ivPalyVocie;
    this.rvLj = rvLj;
    this.tvCn = tvCn;
    this.tvPartOfSpeech = tvPartOfSpeech;
    this.tvWord = tvWord;
    this.vA = vA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself; when attachToParent is true, the parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_winfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so if, say, tv_word is missing after five successful lookups,
    // the break leaves the tv_word id for the message.
    missingId: {
      id = R.id.collection_toolbar;
      View collectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collectionToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_collectionToolbar = IncludeToolbarBinding.bind(collectionToolbar);

      id = R.id.ivPalyVocie;
      ImageView ivPalyVocie = ViewBindings.findChildViewById(rootView, id);
      if (ivPalyVocie == null) {
        break missingId;
      }

      id = R.id.rv_lj;
      RecyclerView rvLj = ViewBindings.findChildViewById(rootView, id);
      if (rvLj == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_partOfSpeech;
      TextView tvPartOfSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvPartOfSpeech == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_a;
      // Looked up as a plain View, so any view type with this id is accepted; only its absence
      // fails.
      View vA = ViewBindings.findChildViewById(rootView, id);
      if (vA == null) {
        break missingId;
      }

      return new ActivityWinfoBinding((LinearLayout) rootView, binding_collectionToolbar,
          ivPalyVocie, rvLj, tvCn, tvPartOfSpeech, tvWord, vA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

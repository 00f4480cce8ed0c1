/*
 * Binds the include_my_gendu layout, whose LinearLayout root holds two ImageViews, a ProgressBar
 * and a TextView. Both inflate overloads route through bind, which looks the four views up by id
 * and keeps them in public final fields. sbPlay is held as a ProgressBar, so only that type's API
 * is reachable through the field. A missing view makes bind throw a NullPointerException naming
 * it.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class IncludeMyGenduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivMyHead;

  @NonNull
  public final ProgressBar sbPlay;

  @NonNull
  public final TextView tvAudioTime;

  private IncludeMyGenduBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudio,
      @NonNull ImageView ivMyHead, @NonNull ProgressBar sbPlay, @NonNull TextView tvAudioTime) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivMyHead = ivMyHead;
    this.sbPlay = sbPlay;
    this.tvAudioTime = tvAudioTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyGenduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyGenduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root, not parent, since the inflater is told not to attach; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.include_my_gendu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyGenduBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go ivAudio, iv_my_head, sbPlay, tvAudioTime; if sbPlay is missing, tvAudioTime is
    // never searched and the error names sbPlay.
    missingId: {
      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_my_head;
      ImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.sbPlay;
      ProgressBar sbPlay = ViewBindings.findChildViewById(rootView, id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      return new IncludeMyGenduBinding((LinearLayout) rootView, ivAudio, ivMyHead, sbPlay,
          tvAudioTime);
    }
    // Only a break reaches this point, so getResourceName gets an id from this layout's lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_listen_instructions layout, or binds a view already built from it, and
 * exposes the included toolbar as a nested binding plus the tvTitleTip text view. inflate
 * delegates to bind, which reaches the private constructor only after both lookups return
 * non-null. The fields are final and never reassigned.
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

public final class ActivityListenInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeHanyuToolbarBinding listenInstructionToolbar;

  @NonNull
  public final TextView tvTitleTip;

  private ActivityListenInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHanyuToolbarBinding listenInstructionToolbar,
      @NonNull TextView tvTitleTip) {
    this.rootView = rootView;
    this.listenInstructionToolbar = listenInstructionToolbar;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means inflate hands back the layout root
    // itself, never the parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_listen_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenInstructionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listen_instruction_toolbar;
      View listenInstructionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listenInstructionToolbar == null) {
        break missingId;
      }
      IncludeHanyuToolbarBinding binding_listenInstructionToolbar = IncludeHanyuToolbarBinding.bind(listenInstructionToolbar);

      id = R.id.tvTitleTip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // declares.
      return new ActivityListenInstructionsBinding((LinearLayout) rootView,
          binding_listenInstructionToolbar, tvTitleTip);
    }
    // Reached by break with id set to the missing view, for example R.id.tvTitleTip when the
    // toolbar was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

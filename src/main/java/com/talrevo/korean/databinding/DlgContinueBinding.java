/*
 * Wraps the dlg_continue layout in a holder for its LinearLayout root and three TextViews. Both
 * inflate overloads inflate the layout without attaching and then call bind. bind resolves
 * tv_continue_to, tv_redo and tv_save_exit in that order. It returns a holder only when all three
 * exist, and otherwise throws a NullPointerException naming the first one missing.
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

public final class DlgContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three text views are held as plain TextView fields. Click handling or text is not set up
   * here and is left to whoever uses the holder.
   */
  @NonNull
  public final TextView tvContinueTo;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvSaveExit;

  private DlgContinueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContinueTo,
      @NonNull TextView tvRedo, @NonNull TextView tvSaveExit) {
    this.rootView = rootView;
    this.tvContinueTo = tvContinueTo;
    this.tvRedo = tvRedo;
    this.tvSaveExit = tvSaveExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not the parent, is what lets bind cast it to LinearLayout.
    // Attaching is done manually afterwards.
    View root = inflater.inflate(R.layout.dlg_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgContinueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups fixes which id is reported when more than one is absent. A layout
    // without tv_redo and tv_save_exit reports tv_redo.
    missingId: {
      id = R.id.tv_continue_to;
      // A view under this id whose class is not TextView throws ClassCastException at this
      // assignment, not the missing-view exception.
      TextView tvContinueTo = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueTo == null) {
        break missingId;
      }

      id = R.id.tv_redo;
      TextView tvRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tv_save_exit;
      TextView tvSaveExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveExit == null) {
        break missingId;
      }

      // All three children were found by this point. The cast to LinearLayout fails if bind was
      // given some other root.
      return new DlgContinueBinding((LinearLayout) rootView, tvContinueTo, tvRedo, tvSaveExit);
    }
    // id is left on the failed lookup, and getResourceName expands it to a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

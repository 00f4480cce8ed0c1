/*
 * Wraps the dialog_loading layout in a holder for its LinearLayout root, two TextViews and a
 * ProgressBar. Callers either inflate through this class or pass an already inflated root to bind.
 * bind resolves each child by id, in turn, inside a labeled block, and the holder exists only if
 * all three are found.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMsg,
      @NonNull TextView dialogTitle, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is its own root and not
    // the parent. The parent, when present, still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id left on the view that was not found. If
    // dialog_msg is present but dialog_title is absent, id holds R.id.dialog_title and the lookup
    // for loading_progress_bar never runs.
    missingId: {
      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, dialogMsg, dialogTitle,
          loadingProgressBar);
    }
    // getResourceName gives the id's full package:type/entry name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

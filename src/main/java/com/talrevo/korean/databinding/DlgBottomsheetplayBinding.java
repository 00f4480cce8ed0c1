/*
 * Wraps the dlg_bottomsheetplay layout in a holder for its ConstraintLayout root and five
 * TextViews. inflate creates the view tree and hands it to bind. bind finds the TextViews by id in
 * the same order as the fields, so a layout that lacks any of them is rejected with a
 * NullPointerException before a holder exists. Every field is therefore non-null and final once
 * the holder is built.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class DlgBottomsheetplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cnTextView;

  @NonNull
  public final TextView enTextView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView upTextView;

  private DlgBottomsheetplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cnTextView, @NonNull TextView enTextView, @NonNull TextView textView2,
      @NonNull TextView title, @NonNull TextView upTextView) {
    this.rootView = rootView;
    this.cnTextView = cnTextView;
    this.enTextView = enTextView;
    this.textView2 = textView2;
    this.title = title;
    this.upTextView = upTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBottomsheetplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBottomsheetplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. Attaching happens
    // only afterwards, by hand, when the caller asks for it.
    View root = inflater.inflate(R.layout.dlg_bottomsheetplay, parent, false);
    if (attachToParent) {
      // parent is only nullable when attachToParent is false; passing true with a null parent
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBottomsheetplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first one that fails decides the reported id. If both
    // textView2 and title are missing, the exception names textView2.
    missingId: {
      id = R.id.cnTextView;
      TextView cnTextView = ViewBindings.findChildViewById(rootView, id);
      if (cnTextView == null) {
        break missingId;
      }

      id = R.id.enTextView;
      TextView enTextView = ViewBindings.findChildViewById(rootView, id);
      if (enTextView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The title id is also used by dlg_bottomsheetplay_setting. The lookup only searches beneath
      // this root, so the same id in another layout does not clash.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upTextView;
      TextView upTextView = ViewBindings.findChildViewById(rootView, id);
      if (upTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // all five children were found.
      return new DlgBottomsheetplayBinding((ConstraintLayout) rootView, cnTextView, enTextView,
          textView2, title, upTextView);
    }
    // Only a break reaches this line, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

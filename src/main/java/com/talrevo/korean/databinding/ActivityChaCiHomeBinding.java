/*
 * Binds the activity_cha_ci_home layout: a LinearLayout root holding an included toolbar, exposed
 * as a nested IncludeChaciMainToolbarBinding, and a FrameLayout. The included part is found as a
 * plain View and handed to that binding's bind, so callers reach its children through cBar rather
 * than through this class. Exactly two lookups run, cBar first and then fg_chaci.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityChaCiHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created in bind from the view with ID cBar; it is not itself a View.
   */
  @NonNull
  public final IncludeChaciMainToolbarBinding cBar;

  @NonNull
  public final FrameLayout fgChaci;

  private ActivityChaCiHomeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeChaciMainToolbarBinding cBar, @NonNull FrameLayout fgChaci) {
    this.rootView = rootView;
    this.cBar = cBar;
    this.fgChaci = fgChaci;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaCiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaCiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cha_ci_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaCiHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.cBar;
      // Typed as View because it is only passed on to IncludeChaciMainToolbarBinding.bind and is
      // not stored.
      View cBar = ViewBindings.findChildViewById(rootView, id);
      if (cBar == null) {
        break missingId;
      }
      // Runs before fg_chaci is checked, so the nested binding is built even when fg_chaci then
      // turns out to be missing and bind throws.
      IncludeChaciMainToolbarBinding binding_cBar = IncludeChaciMainToolbarBinding.bind(cBar);

      id = R.id.fg_chaci;
      FrameLayout fgChaci = ViewBindings.findChildViewById(rootView, id);
      if (fgChaci == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityChaCiHomeBinding((LinearLayout) rootView, binding_cBar, fgChaci);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

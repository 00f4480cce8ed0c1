/*
 * Wraps the root LinearLayout of the fragment_test_layout layout so callers can inflate or bind it
 * and get the root back. No child views are looked up, so binding only checks for null and casts.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevo.korean.R;

public final class FragmentTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentTestLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and attaching here keeps
    // the return value the new root rather than parent.
    View root = inflater.inflate(R.layout.fragment_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast below, which needs a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTestLayoutBinding((LinearLayout) rootView);
  }
}

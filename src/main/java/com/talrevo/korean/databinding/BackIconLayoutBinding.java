/*
 * Wraps the back_icon_layout view tree in a holder. inflate builds the views from the layout
 * resource, optionally adds the root to a parent, and then hands the root to bind, which returns
 * the holder. The root RelativeLayout also serves as ivBack, so both fields refer to the same
 * view.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevo.korean.R;

/**
 * A view binding class for the layout Resource file {@code back_icon_layout.xml}.
 *
 * @see ViewBinding
 */
public final class BackIconLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind sets both fields from the single root.
   */
  @NonNull
  public final RelativeLayout ivBack;

  private BackIconLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the root. The next line attaches it only when asked, so the root is added at most once.
    View root = inflater.inflate(R.layout.back_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackIconLayoutBinding bind(@NonNull View rootView) {
    // No child IDs are looked up here, so a null root is the only failure checked. It throws with
    // the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the back button.
    RelativeLayout ivBack = (RelativeLayout) rootView;

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new BackIconLayoutBinding((RelativeLayout) rootView, ivBack);
  }
}

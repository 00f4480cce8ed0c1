/*
 * Inflates the activity_main layout, or binds an existing view tree from it, and exposes a
 * RadioGroup, three TabRadioButtons and a ViewPager2 as final fields. inflate always routes
 * through bind. bind looks up the five ids in order, builds the binding only if all are found, and
 * throws otherwise. No state beyond these references is kept.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrevo.korean.R;
import com.talrevo.korean.widget.TabRadioButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup rgBottom;

  /**
   * Each tab is looked up from rootView directly, not through rgBottom, so bind does not check
   * that the tabs sit inside the group.
   */
  @NonNull
  public final TabRadioButton tabHome;

  @NonNull
  public final TabRadioButton tabInspiration;

  @NonNull
  public final TabRadioButton tabMe;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup rgBottom,
      @NonNull TabRadioButton tabHome, @NonNull TabRadioButton tabInspiration,
      @NonNull TabRadioButton tabMe, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.rgBottom = rgBottom;
    this.tabHome = tabHome;
    this.tabInspiration = tabInspiration;
    this.tabMe = tabMe;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so LayoutInflater returns this layout's root. Adding it manually when
    // asked gives the same tree, but needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rgBottom;
      RadioGroup rgBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgBottom == null) {
        break missingId;
      }

      id = R.id.tabHome;
      TabRadioButton tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabInspiration;
      TabRadioButton tabInspiration = ViewBindings.findChildViewById(rootView, id);
      if (tabInspiration == null) {
        break missingId;
      }

      id = R.id.tabMe;
      TabRadioButton tabMe = ViewBindings.findChildViewById(rootView, id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.vpMain;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast requires a FrameLayout root.
      return new ActivityMainBinding((FrameLayout) rootView, rgBottom, tabHome, tabInspiration,
          tabMe, vpMain);
    }
    // id is left at the failing lookup, for example R.id.tabInspiration when rgBottom and tabHome
    // were found but that tab was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

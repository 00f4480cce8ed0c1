/*
 * Finds the views of the tabbed main layout and keeps them in final fields. inflate builds the
 * layout and passes its root to bind. bind looks up each of the nine views by id in turn; the
 * first one missing aborts with a NullPointerException that names its resource. A binding
 * therefore exists only when every view was found, and getRoot returns the FrameLayout the layout
 * is rooted at.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrevo.korean.R;

/**
 * Holds the views of R.layout.activity_main_wx: a close button and a title above a ViewPager2, a
 * RadioGroup with four tabs, and the jianbian backdrop, under a FrameLayout root.
 */
public final class ActivityMainWxBinding implements ViewBinding {
  /**
   * This field is private; callers reach the root through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View jianbian;

  @NonNull
  public final RadioGroup rgBottom;

  @NonNull
  public final RadioButton tabClass;

  @NonNull
  public final RadioButton tabHome;

  @NonNull
  public final RadioButton tabInspiration;

  @NonNull
  public final RadioButton tabMe;

  @NonNull
  public final ViewPager2 vpMain;

  @NonNull
  public final TextView xxPageTitle;

  /**
   * Private: instances come only from bind, after every lookup succeeded, which is what lets the
   * fields be non-null.
   */
  private ActivityMainWxBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull View jianbian, @NonNull RadioGroup rgBottom, @NonNull RadioButton tabClass,
      @NonNull RadioButton tabHome, @NonNull RadioButton tabInspiration,
      @NonNull RadioButton tabMe, @NonNull ViewPager2 vpMain, @NonNull TextView xxPageTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.jianbian = jianbian;
    this.rgBottom = rgBottom;
    this.tabClass = tabClass;
    this.tabHome = tabHome;
    this.tabInspiration = tabInspiration;
    this.tabMe = tabMe;
    this.vpMain = vpMain;
    this.xxPageTitle = xxPageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then attached with a plain addView. When
    // attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_main_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainWxBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // view's id. Only a break reaches the throw below.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.jianbian;
      View jianbian = ViewBindings.findChildViewById(rootView, id);
      if (jianbian == null) {
        break missingId;
      }

      id = R.id.rgBottom;
      RadioGroup rgBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgBottom == null) {
        break missingId;
      }

      id = R.id.tabClass;
      RadioButton tabClass = ViewBindings.findChildViewById(rootView, id);
      if (tabClass == null) {
        break missingId;
      }

      id = R.id.tabHome;
      RadioButton tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabInspiration;
      RadioButton tabInspiration = ViewBindings.findChildViewById(rootView, id);
      if (tabInspiration == null) {
        break missingId;
      }

      id = R.id.tabMe;
      RadioButton tabMe = ViewBindings.findChildViewById(rootView, id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.vpMain;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      id = R.id.xxPageTitle;
      TextView xxPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (xxPageTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new ActivityMainWxBinding((FrameLayout) rootView, ivClose, jianbian, rgBottom,
          tabClass, tabHome, tabInspiration, tabMe, vpMain, xxPageTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view that was absent, such as vpMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

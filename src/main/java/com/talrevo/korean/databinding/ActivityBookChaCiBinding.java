/*
 * Wraps the views of the activity_book_cha_ci layout in one object, so callers reach eleven named
 * children through final fields instead of repeated findViewById calls. Both inflate overloads end
 * in bind. bind looks each child up below the root and stops at the first one that is absent;
 * otherwise it builds the instance through the private constructor. A layout that lacks any listed
 * child throws rather than producing a partial binding. The root must be a RelativeLayout because
 * bind casts it, and getRoot hands that same root back, ready to serve as an activity's content
 * view.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrevo.korean.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBookChaCiBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; it is private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout anserTablayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView ivShuoming;

  @NonNull
  public final LinearLayout llBdc;

  @NonNull
  public final LinearLayout llBdcBottom;

  @NonNull
  public final LinearLayout llPinxie;

  @NonNull
  public final LinearLayout llShuoming;

  @NonNull
  public final LinearLayout llToobarBackwr;

  @NonNull
  public final LinearLayout llZice;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final ViewPager2 vpAnser;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Several parameters share a type (six LinearLayouts, two TextViews), so a swapped argument in
   * bind would still compile and silently bind the wrong view.
   */
  private ActivityBookChaCiBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout anserTablayout, @NonNull ImageView ivSearch,
      @NonNull TextView ivShuoming, @NonNull LinearLayout llBdc,
      @NonNull LinearLayout llBdcBottom, @NonNull LinearLayout llPinxie,
      @NonNull LinearLayout llShuoming, @NonNull LinearLayout llToobarBackwr,
      @NonNull LinearLayout llZice, @NonNull TextView tvBookname, @NonNull ViewPager2 vpAnser) {
    this.rootView = rootView;
    this.anserTablayout = anserTablayout;
    this.ivSearch = ivSearch;
    this.ivShuoming = ivShuoming;
    this.llBdc = llBdc;
    this.llBdcBottom = llBdcBottom;
    this.llPinxie = llPinxie;
    this.llShuoming = llShuoming;
    this.llToobarBackwr = llToobarBackwr;
    this.llZice = llZice;
    this.tvBookname = tvBookname;
    this.vpAnser = vpAnser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookChaCiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookChaCiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that LayoutInflater returns the layout root itself; a
    // non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_book_cha_ci, parent, false);
    // Attaching is done by hand here. A true flag with a null parent makes addView throw a
    // NullPointerException, so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookChaCiBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup leaves by a break that skips the return and lands after the block, where
    // id still holds the ID just tried.
    missingId: {
      id = R.id.anser_tablayout;
      // findChildViewById searches below rootView and returns null when no view carries the ID. A
      // view of another type under this ID makes this assignment throw ClassCastException instead
      // of the missing-view error.
      TabLayout anserTablayout = ViewBindings.findChildViewById(rootView, id);
      if (anserTablayout == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_shuoming;
      TextView ivShuoming = ViewBindings.findChildViewById(rootView, id);
      if (ivShuoming == null) {
        break missingId;
      }

      id = R.id.ll_bdc;
      LinearLayout llBdc = ViewBindings.findChildViewById(rootView, id);
      if (llBdc == null) {
        break missingId;
      }

      id = R.id.ll_bdc_bottom;
      LinearLayout llBdcBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBdcBottom == null) {
        break missingId;
      }

      id = R.id.ll_pinxie;
      LinearLayout llPinxie = ViewBindings.findChildViewById(rootView, id);
      if (llPinxie == null) {
        break missingId;
      }

      id = R.id.ll_shuoming;
      LinearLayout llShuoming = ViewBindings.findChildViewById(rootView, id);
      if (llShuoming == null) {
        break missingId;
      }

      id = R.id.llToobarBackwr;
      LinearLayout llToobarBackwr = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBackwr == null) {
        break missingId;
      }

      id = R.id.ll_zice;
      LinearLayout llZice = ViewBindings.findChildViewById(rootView, id);
      if (llZice == null) {
        break missingId;
      }

      // If both this view and ll_zice were absent, the break at ll_zice fires first, so only
      // ll_zice is named and tv_bookname is never looked up.
      id = R.id.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.id.vp_anser;
      ViewPager2 vpAnser = ViewBindings.findChildViewById(rootView, id);
      if (vpAnser == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityBookChaCiBinding((RelativeLayout) rootView, anserTablayout, ivSearch,
          ivShuoming, llBdc, llBdcBottom, llPinxie, llShuoming, llToobarBackwr, llZice, tvBookname,
          vpAnser);
    }
    // getResourceName gives "package:type/entry", so a missing iv_search reads
    // "com.talrevo.korean:id/iv_search".
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore either returns a binding with every field set or throws; it never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

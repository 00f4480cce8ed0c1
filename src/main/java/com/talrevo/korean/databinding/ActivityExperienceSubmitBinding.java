/*
 * Binds the activity_experience_submit layout: a LinearLayout root with four TextViews, two
 * EditTexts, five ImageViews, two ShapeableImageViews, three LinearLayouts and an included toolbar
 * wrapped as IncludeHanyuToolbarBinding. bind resolves seventeen IDs in the same order as the
 * constructor parameters and turns the include into a nested binding along the way. It builds the
 * object only if every ID is present. inflate just creates the view tree and delegates to bind, so
 * both entry points share the same checks.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityExperienceSubmitBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btok;

  @NonNull
  public final EditText edLink;

  @NonNull
  public final EditText edPhone;

  /**
   * Nested binding rather than a View; it is created in bind from the view with ID
   * esb_topicinfo_toolbar.
   */
  @NonNull
  public final IncludeHanyuToolbarBinding esbTopicinfoToolbar;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivSelA;

  @NonNull
  public final ImageView ivSelB;

  /**
   * ShapeableImageView is a Material subclass of ImageView, so a plain ImageView declared under
   * this ID would fail the assignment in bind.
   */
  @NonNull
  public final ShapeableImageView ivSoureA;

  @NonNull
  public final ShapeableImageView ivSoureB;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  /**
   * Eighteen parameters with long same-type runs: ivA to ivSelB are five ImageViews, and llA to
   * llC and tvA to tvC are three of each. A reordering in bind would compile and bind the wrong
   * views.
   */
  private ActivityExperienceSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView btok,
      @NonNull EditText edLink, @NonNull EditText edPhone,
      @NonNull IncludeHanyuToolbarBinding esbTopicinfoToolbar, @NonNull ImageView ivA,
      @NonNull ImageView ivB, @NonNull ImageView ivC, @NonNull ImageView ivSelA,
      @NonNull ImageView ivSelB, @NonNull ShapeableImageView ivSoureA,
      @NonNull ShapeableImageView ivSoureB, @NonNull LinearLayout llA, @NonNull LinearLayout llB,
      @NonNull LinearLayout llC, @NonNull TextView tvA, @NonNull TextView tvB,
      @NonNull TextView tvC) {
    this.rootView = rootView;
    this.btok = btok;
    this.edLink = edLink;
    this.edPhone = edPhone;
    this.esbTopicinfoToolbar = esbTopicinfoToolbar;
    this.ivA = ivA;
    this.ivB = ivB;
    this.ivC = ivC;
    this.ivSelA = ivSelA;
    this.ivSelB = ivSelB;
    this.ivSoureA = ivSoureA;
    this.ivSoureB = ivSoureB;
    this.llA = llA;
    this.llB = llB;
    this.llC = llC;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a given parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.activity_experience_submit, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so a parent is
    // required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceSubmitBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break skips the constructor call below and resumes after the block, where id is the last
    // ID tried.
    missingId: {
      id = R.id.btok;
      TextView btok = ViewBindings.findChildViewById(rootView, id);
      if (btok == null) {
        break missingId;
      }

      id = R.id.ed_link;
      EditText edLink = ViewBindings.findChildViewById(rootView, id);
      if (edLink == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.esb_topicinfo_toolbar;
      // Typed as View because this class stores only the nested binding built from it, not the
      // view itself.
      View esbTopicinfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (esbTopicinfoToolbar == null) {
        break missingId;
      }
      // Created before ivA is checked, so it is built even when a later lookup fails and bind
      // throws.
      IncludeHanyuToolbarBinding binding_esbTopicinfoToolbar = IncludeHanyuToolbarBinding.bind(esbTopicinfoToolbar);

      id = R.id.ivA;
      ImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.ivB;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.ivC;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.ivSelA;
      ImageView ivSelA = ViewBindings.findChildViewById(rootView, id);
      if (ivSelA == null) {
        break missingId;
      }

      id = R.id.ivSelB;
      ImageView ivSelB = ViewBindings.findChildViewById(rootView, id);
      if (ivSelB == null) {
        break missingId;
      }

      // If the layout put this ID on a plain ImageView, the lookup would find it but the
      // assignment would throw ClassCastException instead of the missing-view error.
      id = R.id.ivSoureA;
      ShapeableImageView ivSoureA = ViewBindings.findChildViewById(rootView, id);
      if (ivSoureA == null) {
        break missingId;
      }

      id = R.id.ivSoureB;
      ShapeableImageView ivSoureB = ViewBindings.findChildViewById(rootView, id);
      if (ivSoureB == null) {
        break missingId;
      }

      // If llA is present but llB and tvC are both absent, the break at llB fires first, so the
      // message names llB and tvC is never looked up.
      id = R.id.llA;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.llB;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.llC;
      LinearLayout llC = ViewBindings.findChildViewById(rootView, id);
      if (llC == null) {
        break missingId;
      }

      id = R.id.tvA;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvB;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvC;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityExperienceSubmitBinding((LinearLayout) rootView, btok, edLink, edPhone,
          binding_esbTopicinfoToolbar, ivA, ivB, ivC, ivSelA, ivSelB, ivSoureA, ivSoureB, llA, llB,
          llC, tvA, tvB, tvC);
    }
    // Reports, for example, "com.talrevo.korean:id/ivSoureB" when that view is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore gives either a complete binding or an exception, never a @NonNull field left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bdc_jihua_dlg tree into one object of final references: a LinearLayout root holding
 * two WheelViews, an ImageView, a nested LinearLayout and four TextViews. inflate creates the
 * views from the layout resource and can add the root to a caller's parent. bind then finds the
 * eight children in a fixed order, and the first one not found aborts with a NullPointerException
 * naming its ID. Callers reach the children through the public fields and the root through
 * getRoot.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.contrarywind.view.WheelView;

/**
 * A view binding class for the layout Resource file {@code bdc_jihua_dlg.xml}.
 *
 * @see ViewBinding
 */
public final class BdcJihuaDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView a;

  @NonNull
  public final WheelView b;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final LinearLayout numPicker;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCz;

  private BdcJihuaDlgBinding(@NonNull LinearLayout rootView, @NonNull WheelView a,
      @NonNull WheelView b, @NonNull ImageView ivback,
      @NonNull LinearLayout numPicker, @NonNull TextView tvA, @NonNull TextView tvB,
      @NonNull TextView tvBtn, @NonNull TextView tvCz) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.ivback = ivback;
    this.numPicker = numPicker;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvBtn = tvBtn;
    this.tvCz = tvCz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdcJihuaDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdcJihuaDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to the next step, so the
    // same path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.bdc_jihua_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdcJihuaDlgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is overwritten before each one. After a break, id names
    // exactly the child that was absent, and later children are not searched.
    missingId: {
      id = R.id.a;
      WheelView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      WheelView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      // The resource entry num_picker maps to the camel-case field numPicker. On failure the
      // message uses the resource entry name, not the field name.
      id = R.id.num_picker;
      LinearLayout numPicker = ViewBindings.findChildViewById(rootView, id);
      if (numPicker == null) {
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

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvCz;
      TextView tvCz = ViewBindings.findChildViewById(rootView, id);
      if (tvCz == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BdcJihuaDlgBinding((LinearLayout) rootView, a, b, ivback,
          numPicker, tvA, tvB, tvBtn, tvCz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Groups the ten child views of the activity_cha_ci layout into final fields of one object whose
 * root is a LinearLayout. The children include an EditText, a RecyclerView and an androidx
 * Toolbar. inflate creates the view tree without attaching it, optionally adds it to the given
 * parent, and then calls bind. bind walks the required IDs in a fixed order and either passes
 * every found view to the private constructor or throws on the first absent one. The binding holds
 * only these view references and keeps no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityChaCiBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the cast in bind requires the layout's outermost element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final ImageView ivSeach;

  @NonNull
  public final LinearLayout llChaci;

  @NonNull
  public final LinearLayout llToobarBackwr;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this. Parameters of one type sit side by side (three ImageViews, two
   * LinearLayouts, two TextViews), so the argument order in bind must match this list exactly,
   * because the compiler cannot catch a swap within one type.
   */
  private ActivityChaCiBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivMyBackImg, @NonNull ImageView ivSeach,
      @NonNull LinearLayout llChaci, @NonNull LinearLayout llToobarBackwr,
      @NonNull RecyclerView rvResult, @NonNull Toolbar toolbar, @NonNull TextView tvNoData,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivClose = ivClose;
    this.ivMyBackImg = ivMyBackImg;
    this.ivSeach = ivSeach;
    this.llChaci = llChaci;
    this.llToobarBackwr = llToobarBackwr;
    this.rvResult = rvResult;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaCiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaCiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; false keeps the returned view the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_cha_ci, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaCiBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break inside this block skips the constructor call and resumes after the block, with id
    // holding the value last assigned.
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.ivSeach;
      ImageView ivSeach = ViewBindings.findChildViewById(rootView, id);
      if (ivSeach == null) {
        break missingId;
      }

      id = R.id.ll_chaci;
      LinearLayout llChaci = ViewBindings.findChildViewById(rootView, id);
      if (llChaci == null) {
        break missingId;
      }

      // Same ID name as in ActivityBookChaCiBinding; each lookup searches only below this
      // rootView, so the two layouts do not interfere.
      id = R.id.llToobarBackwr;
      LinearLayout llToobarBackwr = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBackwr == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // Toolbar here is the androidx.appcompat class. A different toolbar widget under this ID
      // would make the assignment throw ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned a view; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityChaCiBinding((LinearLayout) rootView, edSearch, ivClose, ivMyBackImg,
          ivSeach, llChaci, llToobarBackwr, rvResult, toolbar, tvNoData, tvSearch);
    }
    // For a missing tv_no_data the message ends in "com.talrevo.korean:id/tv_no_data".
    String missingId = rootView.getResources().getResourceName(id);
    // As a result, bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

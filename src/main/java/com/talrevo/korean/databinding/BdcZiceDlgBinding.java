/*
 * Binds the bdc_zice_dlg tree into final public fields: a LinearLayout root with four sets of
 * views numbered 0 to 3, plus one more ImageView. Each index n has an ImageView ivGouN, a
 * LinearLayout llN and a TextView tvN. inflate creates the views from the layout resource,
 * optionally attaches the root and calls bind. bind resolves all thirteen children in order and
 * throws on the first absent ID.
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

/**
 * A view binding class for the layout Resource file {@code bdc_zice_dlg.xml}.
 *
 * @see ViewBinding
 */
public final class BdcZiceDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGou0;

  @NonNull
  public final ImageView ivGou1;

  @NonNull
  public final ImageView ivGou2;

  @NonNull
  public final ImageView ivGou3;

  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Bound as an ImageView, not a TextView. If the view under tv_ok is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvOk;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private BdcZiceDlgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGou0,
      @NonNull ImageView ivGou1, @NonNull ImageView ivGou2, @NonNull ImageView ivGou3,
      @NonNull LinearLayout ll0, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull ImageView tvOk) {
    this.rootView = rootView;
    this.ivGou0 = ivGou0;
    this.ivGou1 = ivGou1;
    this.ivGou2 = ivGou2;
    this.ivGou3 = ivGou3;
    this.ll0 = ll0;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdcZiceDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdcZiceDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. The root joins parent through addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bdc_zice_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdcZiceDlgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go icons 0 to 3, then rows 0 to 3, then texts 0 to 3, then tv_ok, and id tracks the
    // current one so a break reports it. For example, a missing ll_2 yields a message ending in
    // :id/ll_2, and ll_3, tv0 through tv3 and tv_ok are never searched.
    missingId: {
      id = R.id.iv_gou0;
      ImageView ivGou0 = ViewBindings.findChildViewById(rootView, id);
      if (ivGou0 == null) {
        break missingId;
      }

      id = R.id.iv_gou1;
      ImageView ivGou1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGou1 == null) {
        break missingId;
      }

      id = R.id.iv_gou2;
      ImageView ivGou2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGou2 == null) {
        break missingId;
      }

      id = R.id.iv_gou3;
      ImageView ivGou3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGou3 == null) {
        break missingId;
      }

      // Resource entries carry an underscore (ll_0), while the fields drop it (ll0).
      id = R.id.ll_0;
      LinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout root to be
      // a LinearLayout.
      return new BdcZiceDlgBinding((LinearLayout) rootView, ivGou0, ivGou1, ivGou2, ivGou3, ll0,
          ll1, ll2, ll3, tv0, tv1, tv2, tv3, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dlg_exit layout in a holder for its LinearLayout root, two ShapeTextViews and two
 * TextViews. inflate creates the tree without attaching and hands it to bind. bind resolves the
 * four children by id in field order. It throws a NullPointerException naming the first one that
 * is absent, so every field of a returned holder is non-null.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.hjq.shape.view.ShapeTextView;

public final class DlgExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ShapeTextView fields keep their own type, not TextView, so its extra methods can be called
   * directly.
   */
  @NonNull
  public final ShapeTextView shapeTvQx;

  @NonNull
  public final ShapeTextView shapeTvZc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSupportTips;

  private DlgExitBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView shapeTvQx,
      @NonNull ShapeTextView shapeTvZc, @NonNull TextView tvContent,
      @NonNull TextView tvSupportTips) {
    this.rootView = rootView;
    this.shapeTvQx = shapeTvQx;
    this.shapeTvZc = shapeTvZc;
    this.tvContent = tvContent;
    this.tvSupportTips = tvSupportTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated root as the result. attachToParent true with a null parent
    // throws at the addView below.
    View root = inflater.inflate(R.layout.dlg_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go shapeTvQx, shapeTvZc, tv_content, tvSupportTips. With tv_content and
    // tvSupportTips both missing, the message names tv_content.
    missingId: {
      // These ids are shared with dlg_exit2. The search is scoped to the given root, so only this
      // tree's views are matched.
      id = R.id.shapeTvQx;
      ShapeTextView shapeTvQx = ViewBindings.findChildViewById(rootView, id);
      if (shapeTvQx == null) {
        break missingId;
      }

      id = R.id.shapeTvZc;
      ShapeTextView shapeTvZc = ViewBindings.findChildViewById(rootView, id);
      if (shapeTvZc == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSupportTips;
      TextView tvSupportTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTips == null) {
        break missingId;
      }

      // The cast rejects any root that is not a LinearLayout with a ClassCastException.
      return new DlgExitBinding((LinearLayout) rootView, shapeTvQx, shapeTvZc, tvContent,
          tvSupportTips);
    }
    // id still refers to the failed lookup, and its full resource name forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

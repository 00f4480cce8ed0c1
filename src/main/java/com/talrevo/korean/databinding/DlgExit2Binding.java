/*
 * Wraps the dlg_exit2 layout in a holder for its LinearLayout root, two ShapeTextViews and two
 * TextViews. inflate passes the new tree to bind. bind looks up shapeTvQx, shapeTvZc, tv_content
 * and tvSupportTips in that order. If any lookup fails, it throws a NullPointerException naming
 * that id instead of returning a holder.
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

public final class DlgExit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ShapeTextView fields keep their library type, so callers can use ShapeTextView's own
   * methods without a cast.
   */
  @NonNull
  public final ShapeTextView shapeTvQx;

  @NonNull
  public final ShapeTextView shapeTvZc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSupportTips;

  private DlgExit2Binding(@NonNull LinearLayout rootView, @NonNull ShapeTextView shapeTvQx,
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
  public static DlgExit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgExit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root because attach is false. A parent that is present only
    // contributes layout params until the explicit addView.
    View root = inflater.inflate(R.layout.dlg_exit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgExit2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // bind checks only ids and the root's type, not which layout they came from. A LinearLayout
    // root inflated from dlg_exit, which carries the same four ids, would bind here as well.
    missingId: {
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

      // The layout id tv_content maps to the field tvContent. Renaming the id in the layout means
      // changing it here too, or the lookup fails.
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

      // Every lookup succeeded by this point. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DlgExit2Binding((LinearLayout) rootView, shapeTvQx, shapeTvZc, tvContent,
          tvSupportTips);
    }
    // Only the break lands here, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bdc_yibei_dlg tree, a LinearLayout root with a single TextView tvOk, into a holder.
 * inflate builds the views from the layout resource and optionally attaches the root. bind then
 * looks up tvOk and either returns the holder or throws, naming its ID.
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

/**
 * A view binding class for the layout Resource file {@code bdc_yibei_dlg.xml}.
 *
 * @see ViewBinding
 */
public final class BdcYibeiDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  private BdcYibeiDlgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdcYibeiDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdcYibeiDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. addView below attaches the root when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bdc_yibei_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdcYibeiDlgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new BdcYibeiDlgBinding((LinearLayout) rootView, tvOk);
    }
    // There is only one lookup, so reaching this line always means tv_ok was not found below the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bdc_pingxie_dlg tree into final public fields: a LinearLayout root with two
 * WheelViews, an ImageView, a nested LinearLayout and two TextViews. inflate builds the views from
 * the layout resource and optionally attaches the root before bind runs. bind looks up the six
 * children by ID and throws on the first one it cannot find. The holder matches the bdc_jihua_dlg
 * one except that it has no tvA or tvB.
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
 * A view binding class for the layout Resource file {@code bdc_pingxie_dlg.xml}.
 *
 * @see ViewBinding
 */
public final class BdcPingxieDlgBinding implements ViewBinding {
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
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCz;

  private BdcPingxieDlgBinding(@NonNull LinearLayout rootView, @NonNull WheelView a,
      @NonNull WheelView b, @NonNull ImageView ivback,
      @NonNull LinearLayout numPicker, @NonNull TextView tvBtn, @NonNull TextView tvCz) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.ivback = ivback;
    this.numPicker = numPicker;
    this.tvBtn = tvBtn;
    this.tvCz = tvCz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdcPingxieDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdcPingxieDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added by addView below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bdc_pingxie_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdcPingxieDlgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that child's ID. For example, if a and b are
    // found but ivback is not, the error names ivback, and num_picker, tvBtn and tvCz are never
    // searched.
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

      id = R.id.num_picker;
      LinearLayout numPicker = ViewBindings.findChildViewById(rootView, id);
      if (numPicker == null) {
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

      // Reached only when all six lookups succeeded, so every field is non-null.
      return new BdcPingxieDlgBinding((LinearLayout) rootView, a, b, ivback,
          numPicker, tvBtn, tvCz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

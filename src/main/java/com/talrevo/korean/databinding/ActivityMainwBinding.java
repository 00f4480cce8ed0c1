/*
 * Inflates the activity_mainw layout, or binds a view tree already built from it, and keeps final
 * references to two Buttons, an ImageView and a TextView. The inflate overloads and bind form one
 * path to the private constructor, which runs only after all four lookups succeed; otherwise bind
 * throws naming the first missing id.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityMainwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOperation2;

  @NonNull
  public final Button icimagine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvContent;

  private ActivityMainwBinding(@NonNull LinearLayout rootView, @NonNull Button btnOperation2,
      @NonNull Button icimagine, @NonNull ImageView image, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnOperation2 = btnOperation2;
    this.icimagine = icimagine;
    this.image = image;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. It is added to parent only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mainw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_operation2;
      // The Buttons are checked first, then image, then tv_content; that order decides which id
      // the exception reports when several views are missing.
      Button btnOperation2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation2 == null) {
        break missingId;
      }

      id = R.id.icimagine;
      Button icimagine = ViewBindings.findChildViewById(rootView, id);
      if (icimagine == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns.
      return new ActivityMainwBinding((LinearLayout) rootView, btnOperation2, icimagine, image,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

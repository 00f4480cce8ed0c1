/*
 * Binding for activity_activate, with a RelativeLayout root that holds a countdown text, an image,
 * a text named jihuo, a plain View named lingqu, a LinearLayout named pics and an EditText.
 * inflate creates the tree, then bind resolves all six children by id. Any absent child stops the
 * lookup and raises a NullPointerException that names it. The fields are final and public, so
 * callers read the views directly.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityActivateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView jihuo;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View lingqu;

  @NonNull
  public final LinearLayout pics;

  @NonNull
  public final EditText shInputNickName;

  /**
   * Private; bind is the only caller.
   */
  private ActivityActivateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countdownTextView, @NonNull ImageView image, @NonNull TextView jihuo,
      @NonNull View lingqu, @NonNull LinearLayout pics, @NonNull EditText shInputNickName) {
    this.rootView = rootView;
    this.countdownTextView = countdownTextView;
    this.image = image;
    this.jihuo = jihuo;
    this.lingqu = lingqu;
    this.pics = pics;
    this.shInputNickName = shInputNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; any adding happens below.
    View root = inflater.inflate(R.layout.activity_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is countdownTextView, image, jihuo, lingqu, pics, shInputNickName. If image is
    // missing, id stays R.id.image and the remaining four are never looked up.
    missingId: {
      id = R.id.countdownTextView;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.jihuo;
      TextView jihuo = ViewBindings.findChildViewById(rootView, id);
      if (jihuo == null) {
        break missingId;
      }

      id = R.id.lingqu;
      View lingqu = ViewBindings.findChildViewById(rootView, id);
      if (lingqu == null) {
        break missingId;
      }

      id = R.id.pics;
      LinearLayout pics = ViewBindings.findChildViewById(rootView, id);
      if (pics == null) {
        break missingId;
      }

      id = R.id.shInputNickName;
      EditText shInputNickName = ViewBindings.findChildViewById(rootView, id);
      if (shInputNickName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the type getRoot returns, or the cast throws.
      return new ActivityActivateBinding((RelativeLayout) rootView, countdownTextView, image, jihuo,
          lingqu, pics, shInputNickName);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

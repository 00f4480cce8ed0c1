/*
 * Gives typed, final references to the views of the activity_personal_editor layout. Either
 * inflate overload inflates the layout and passes its root to bind, and bind can also be called on
 * a root made elsewhere. bind looks up each required id in a fixed order, wraps the included
 * toolbar in its own binding, and builds the instance only when every view is found.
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

public final class ActivityPersonalEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llNickName;

  /**
   * Binding of the included toolbar, built by IncludeModifytoolbarBinding.bind on the view found
   * under the personalToolbar id, so that layout's own required children are checked as well.
   */
  @NonNull
  public final IncludeModifytoolbarBinding personalToolbar;

  @NonNull
  public final TextView tvNickName;

  private ActivityPersonalEditorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llNickName,
      @NonNull IncludeModifytoolbarBinding personalToolbar, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.llHead = llHead;
    this.llNickName = llNickName;
    this.personalToolbar = personalToolbar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the layout's root
    // rather than the parent, while a non-null parent still supplies layout params; attachToParent
    // true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_personal_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first missing
    // view in this order, and the code after the block reports it.
    missingId: {
      id = R.id.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.llNickName;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.personalToolbar;
      View personalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (personalToolbar == null) {
        break missingId;
      }
      IncludeModifytoolbarBinding binding_personalToolbar = IncludeModifytoolbarBinding.bind(personalToolbar);

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPersonalEditorBinding((LinearLayout) rootView, ivUserHead, llHead,
          llNickName, binding_personalToolbar, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

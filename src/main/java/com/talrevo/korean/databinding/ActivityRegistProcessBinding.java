/*
 * Gives typed, final references to the fg_content frame and tv_next text view of the
 * activity_regist_process layout, whose root is a RelativeLayout. The inflate overloads inflate
 * the layout and delegate to bind, which fails with the name of the first id it cannot find.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityRegistProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fgContent;

  @NonNull
  public final TextView tvNext;

  private ActivityRegistProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fgContent, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.fgContent = fgContent;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so the call returns the layout root itself; addView below
    // attaches it only on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_regist_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistProcessBinding bind(@NonNull View rootView) {
    int id;
    // For example, if fg_content is present but tv_next is not, id holds the tv_next id when the
    // break lands, and the message carries that resource name.
    missingId: {
      id = R.id.fg_content;
      FrameLayout fgContent = ViewBindings.findChildViewById(rootView, id);
      if (fgContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityRegistProcessBinding((RelativeLayout) rootView, fgContent, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

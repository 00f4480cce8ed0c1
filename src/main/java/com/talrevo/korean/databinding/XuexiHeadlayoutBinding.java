/*
 * Wraps the header layout of an image and two text views: inflate builds xuexi_headlayout,
 * optionally adds it to a parent, and passes the root to bind. bind finds each child by id in a
 * fixed order, image then text1 then text2, and casts the root to FrameLayout. The first child not
 * found stops the search, and its resource name is reported in a NullPointerException.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class XuexiHeadlayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private XuexiHeadlayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XuexiHeadlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means container layout params are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuexiHeadlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the view is added afterwards, so the inflated root
    // rather than the parent reaches bind. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xuexi_headlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuexiHeadlayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // A root of any other view type fails here with ClassCastException, even when all three
      // children were found.
      return new XuexiHeadlayoutBinding((FrameLayout) rootView, image, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

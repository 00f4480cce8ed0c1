/*
 * Holds the views of the fragment_course layout, whose root is a VpSwipeRefreshLayout. inflate
 * creates the tree, and bind checks that the ll_kecheng child exists before storing it with the
 * root. The root is exposed twice, through getRoot and through the public refreshlayout field.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.talrevo.korean.widget.VpSwipeRefreshLayout;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llKecheng;

  @NonNull
  public final VpSwipeRefreshLayout refreshlayout;

  private FragmentCourseBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull LinearLayout llKecheng, @NonNull VpSwipeRefreshLayout refreshlayout) {
    this.rootView = rootView;
    this.llKecheng = llKecheng;
    this.refreshlayout = refreshlayout;
  }

  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout parameters, and it stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_kecheng;
      LinearLayout llKecheng = ViewBindings.findChildViewById(rootView, id);
      if (llKecheng == null) {
        break missingId;
      }

      // refreshlayout is the root itself, not a child, so it comes from a cast rather than from
      // findChildViewById, which searches only below rootView. The cast throws ClassCastException
      // if the layout root is of another type.
      VpSwipeRefreshLayout refreshlayout = (VpSwipeRefreshLayout) rootView;

      return new FragmentCourseBinding((VpSwipeRefreshLayout) rootView, llKecheng, refreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

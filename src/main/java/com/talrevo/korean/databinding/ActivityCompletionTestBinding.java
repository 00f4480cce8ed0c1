/*
 * Binds the activity_completion_test layout, whose FrameLayout root contains an included toolbar
 * and one ImageView. inflate produces the tree and defers to bind. bind turns
 * esb_topicinfo_toolbar into a nested IncludeHanyuToolbarBinding, then looks up ivGoTest, and
 * throws with the resource name of whichever is absent first.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityCompletionTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the included layout; ActivityExperienceSubmitBinding uses the same include
   * ID and binding class.
   */
  @NonNull
  public final IncludeHanyuToolbarBinding esbTopicinfoToolbar;

  @NonNull
  public final ImageView ivGoTest;

  private ActivityCompletionTestBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeHanyuToolbarBinding esbTopicinfoToolbar, @NonNull ImageView ivGoTest) {
    this.rootView = rootView;
    this.esbTopicinfoToolbar = esbTopicinfoToolbar;
    this.ivGoTest = ivGoTest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated root detached so that it is the view returned. Any
    // requested attaching happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_completion_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletionTestBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.esb_topicinfo_toolbar;
      View esbTopicinfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (esbTopicinfoToolbar == null) {
        break missingId;
      }
      // Built before ivGoTest is checked, so it is created even when bind goes on to throw for
      // ivGoTest.
      IncludeHanyuToolbarBinding binding_esbTopicinfoToolbar = IncludeHanyuToolbarBinding.bind(esbTopicinfoToolbar);

      id = R.id.ivGoTest;
      ImageView ivGoTest = ViewBindings.findChildViewById(rootView, id);
      if (ivGoTest == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and otherwise throws ClassCastException.
      return new ActivityCompletionTestBinding((FrameLayout) rootView, binding_esbTopicinfoToolbar,
          ivGoTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the activity_webviewb layout, which uses the same dyk_bar,
 * mFrameLayout and mWebView ids as activity_webview but wraps its toolbar in
 * IncludeHanyuDykToolbarBinding. The inflate overloads produce the root, and bind checks the three
 * ids in order, building the instance only when all of them exist.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityWebviewbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Toolbar binding made from the view under dyk_bar by IncludeHanyuDykToolbarBinding.bind, which
   * applies its own checks to that subtree.
   */
  @NonNull
  public final IncludeHanyuDykToolbarBinding dykBar;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final WebView mWebView;

  private ActivityWebviewbBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHanyuDykToolbarBinding dykBar, @NonNull FrameLayout mFrameLayout,
      @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.dykBar = dykBar;
    this.mFrameLayout = mFrameLayout;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; when attachToParent is true, a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_webviewb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dyk_bar;
      View dykBar = ViewBindings.findChildViewById(rootView, id);
      if (dykBar == null) {
        break missingId;
      }
      IncludeHanyuDykToolbarBinding binding_dykBar = IncludeHanyuDykToolbarBinding.bind(dykBar);

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // Runs only after all three lookups passed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityWebviewbBinding((LinearLayout) rootView, binding_dykBar, mFrameLayout,
          mWebView);
    }
    // Reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

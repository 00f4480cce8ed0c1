/*
 * Gives typed, final references to the activity_webview layout under a LinearLayout root: an
 * included toolbar wrapped in IncludeHanyuToolbarWebBinding, a FrameLayout and a WebView. inflate
 * delegates to bind, which resolves the toolbar first, then the frame, then the web view, and
 * throws naming the first id that is absent.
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

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the dyk_bar include. It is created inside bind, so a missing view within
   * the toolbar layout fails there before the frame and web view are looked up.
   */
  @NonNull
  public final IncludeHanyuToolbarWebBinding dykBar;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final WebView mWebView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHanyuToolbarWebBinding dykBar, @NonNull FrameLayout mFrameLayout,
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
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attaching happens below only when asked,
    // and then the parent may not be null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dyk_bar;
      View dykBar = ViewBindings.findChildViewById(rootView, id);
      if (dykBar == null) {
        break missingId;
      }
      // The include is found as a plain View by its include id and only then bound, since its
      // children are resolved by the toolbar's own binding.
      IncludeHanyuToolbarWebBinding binding_dykBar = IncludeHanyuToolbarWebBinding.bind(dykBar);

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

      return new ActivityWebviewBinding((LinearLayout) rootView, binding_dykBar, mFrameLayout,
          mWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

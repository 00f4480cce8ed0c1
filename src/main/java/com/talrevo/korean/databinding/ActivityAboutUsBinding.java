/*
 * Holds typed references to the views of activity_about_us: a root LinearLayout, a nested toolbar
 * binding and three LinearLayout rows. inflate builds the tree and passes it to bind, which
 * resolves each required child by id in field order and throws if one is absent.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeHanyuToolbarBinding appListBar;

  @NonNull
  public final LinearLayout llTalrevo;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final LinearLayout llYisi;

  /**
   * Private; instances come only from bind.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHanyuToolbarBinding appListBar, @NonNull LinearLayout llTalrevo,
      @NonNull LinearLayout llXieyi, @NonNull LinearLayout llYisi) {
    this.rootView = rootView;
    this.appListBar = appListBar;
    this.llTalrevo = llTalrevo;
    this.llXieyi = llXieyi;
    this.llYisi = llYisi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so a caller that attaches must
    // pass the container.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in order: toolbar, then ll_talrevo, ll_xieyi and ll_yisi. The first null breaks
    // out with id left at that view's id, and the exception reports it by resource name.
    missingId: {
      id = R.id.app_list_bar;
      View appListBar = ViewBindings.findChildViewById(rootView, id);
      if (appListBar == null) {
        break missingId;
      }
      IncludeHanyuToolbarBinding binding_appListBar = IncludeHanyuToolbarBinding.bind(appListBar);

      id = R.id.ll_talrevo;
      LinearLayout llTalrevo = ViewBindings.findChildViewById(rootView, id);
      if (llTalrevo == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.ll_yisi;
      LinearLayout llYisi = ViewBindings.findChildViewById(rootView, id);
      if (llYisi == null) {
        break missingId;
      }

      // All four children were found; this cast needs the layout root to be a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_appListBar, llTalrevo,
          llXieyi, llYisi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_about_us2 layout: a LinearLayout root, a
 * nested toolbar binding, an animation view, three LinearLayout rows and a title TextView.
 * Instances come only from inflate or bind. inflate builds the view tree and hands it to bind,
 * which looks up every required child by id and throws as soon as one is absent.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.talrevo.korean.R;

public final class ActivityAboutUs2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding wrapped around the included toolbar view found under app_list_bar.
   */
  @NonNull
  public final IncludeHanyuToolbarBinding appListBar;

  @NonNull
  public final RiveAnimationView footer;

  @NonNull
  public final LinearLayout llTalrevo;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final LinearLayout llYisi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every field is set once here and never changes.
   */
  private ActivityAboutUs2Binding(@NonNull LinearLayout rootView,
      @NonNull IncludeHanyuToolbarBinding appListBar, @NonNull RiveAnimationView footer,
      @NonNull LinearLayout llTalrevo, @NonNull LinearLayout llXieyi, @NonNull LinearLayout llYisi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appListBar = appListBar;
    this.footer = footer;
    this.llTalrevo = llTalrevo;
    this.llXieyi = llXieyi;
    this.llYisi = llYisi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUs2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from that parent while
    // leaving the adding to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUs2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block exits at the first absent view, and id still holds that view's id, so the
    // exception names it. For example, if footer is missing, lookup stops at R.id.footer and the
    // later rows are never checked.
    missingId: {
      id = R.id.app_list_bar;
      View appListBar = ViewBindings.findChildViewById(rootView, id);
      if (appListBar == null) {
        break missingId;
      }
      IncludeHanyuToolbarBinding binding_appListBar = IncludeHanyuToolbarBinding.bind(appListBar);

      id = R.id.footer;
      RiveAnimationView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAboutUs2Binding((LinearLayout) rootView, binding_appListBar, footer,
          llTalrevo, llXieyi, llYisi, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

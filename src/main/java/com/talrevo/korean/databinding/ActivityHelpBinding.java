/*
 * Binds the activity_help layout: a LinearLayout root holding a TextView, an EditText, an
 * ImageView and an included toolbar exposed as a nested IncludeHanyuToolbarBinding. Both inflate
 * overloads funnel into bind. bind checks btok, ed_repcontent, help_toolbar and ivAddImg in that
 * order and constructs the binding only when all four are present.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btok;

  @NonNull
  public final EditText edRepcontent;

  /**
   * Nested binding built from the view with ID help_toolbar; the other bindings here reach the
   * same binding class under the include ID esb_topicinfo_toolbar.
   */
  @NonNull
  public final IncludeHanyuToolbarBinding helpToolbar;

  @NonNull
  public final ImageView ivAddImg;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView btok,
      @NonNull EditText edRepcontent, @NonNull IncludeHanyuToolbarBinding helpToolbar,
      @NonNull ImageView ivAddImg) {
    this.rootView = rootView;
    this.btok = btok;
    this.edRepcontent = edRepcontent;
    this.helpToolbar = helpToolbar;
    this.ivAddImg = ivAddImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root is what gets bound; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break from any failed lookup jumps past the constructor call to the code after the block,
    // with id set to that lookup's ID.
    missingId: {
      id = R.id.btok;
      TextView btok = ViewBindings.findChildViewById(rootView, id);
      if (btok == null) {
        break missingId;
      }

      id = R.id.ed_repcontent;
      EditText edRepcontent = ViewBindings.findChildViewById(rootView, id);
      if (edRepcontent == null) {
        break missingId;
      }

      id = R.id.help_toolbar;
      View helpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpToolbar == null) {
        break missingId;
      }
      // Created before ivAddImg is looked up, so it is built even when bind then throws for
      // ivAddImg.
      IncludeHanyuToolbarBinding binding_helpToolbar = IncludeHanyuToolbarBinding.bind(helpToolbar);

      id = R.id.ivAddImg;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      // Runs only when all four views were found; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ActivityHelpBinding((LinearLayout) rootView, btok, edRepcontent, binding_helpToolbar,
          ivAddImg);
    }
    // The ID is the one of the failed lookup, for example "com.talrevo.korean:id/ed_repcontent".
    String missingId = rootView.getResources().getResourceName(id);
    // bind thus never hands out a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

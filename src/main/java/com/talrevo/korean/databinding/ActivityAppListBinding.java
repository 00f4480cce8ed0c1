/*
 * Binding for activity_app_list: a LinearLayout root with a nested toolbar binding and one
 * TextView. bind looks up the toolbar first and then the text view. It returns the binding only
 * when both exist, and otherwise throws with the resource name of the missing id.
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

import com.talrevo.korean.R;

public final class ActivityAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeHanyuToolbarBinding appListBar;

  /**
   * Looked up from R.id.tv_study_jp in bind.
   */
  @NonNull
  public final TextView tvStudyJp;

  private ActivityAppListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHanyuToolbarBinding appListBar, @NonNull TextView tvStudyJp) {
    this.rootView = rootView;
    this.appListBar = appListBar;
    this.tvStudyJp = tvStudyJp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_list, parent, false);
    // A null parent with attachToParent true would throw here, so attaching needs a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_list_bar;
      View appListBar = ViewBindings.findChildViewById(rootView, id);
      if (appListBar == null) {
        break missingId;
      }
      // The nested binding is built before tv_study_jp is checked, so a layout missing only that
      // text view still binds the toolbar before the throw.
      IncludeHanyuToolbarBinding binding_appListBar = IncludeHanyuToolbarBinding.bind(appListBar);

      id = R.id.tv_study_jp;
      TextView tvStudyJp = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyJp == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast.
      return new ActivityAppListBinding((LinearLayout) rootView, binding_appListBar, tvStudyJp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

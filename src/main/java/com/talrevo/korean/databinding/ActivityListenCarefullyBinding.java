/*
 * Inflates the activity_listen_carefully layout, or binds an existing view tree, and exposes two
 * children: its included toolbar as a nested IncludeHanyuToolbarBinding, and the rvDesignData
 * RecyclerView. Both inflate overloads pass through bind, which throws if either child is missing,
 * so every returned instance holds both references.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ActivityListenCarefullyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeHanyuToolbarBinding alldesigndadtaToolbar;

  @NonNull
  public final RecyclerView rvDesignData;

  private ActivityListenCarefullyBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHanyuToolbarBinding alldesigndadtaToolbar,
      @NonNull RecyclerView rvDesignData) {
    this.rootView = rootView;
    this.alldesigndadtaToolbar = alldesigndadtaToolbar;
    this.rvDesignData = rvDesignData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenCarefullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenCarefullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand keeps the returned view as this layout's
    // root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_listen_carefully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenCarefullyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alldesigndadta_toolbar;
      // Found as a plain View and then passed to IncludeHanyuToolbarBinding.bind; the field stores
      // that binding, not the view itself.
      View alldesigndadtaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alldesigndadtaToolbar == null) {
        break missingId;
      }
      IncludeHanyuToolbarBinding binding_alldesigndadtaToolbar = IncludeHanyuToolbarBinding.bind(alldesigndadtaToolbar);

      id = R.id.rvDesignData;
      RecyclerView rvDesignData = ViewBindings.findChildViewById(rootView, id);
      if (rvDesignData == null) {
        break missingId;
      }

      return new ActivityListenCarefullyBinding((LinearLayout) rootView,
          binding_alldesigndadtaToolbar, rvDesignData);
    }
    // id still holds whichever lookup failed, checked toolbar first and then rvDesignData, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

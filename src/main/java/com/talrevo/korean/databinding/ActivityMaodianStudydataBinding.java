/*
 * Inflates the activity_maodian_studydata layout, or binds an existing view tree from it, and
 * exposes six required children: two LinearLayouts, a TabLayout, a RecyclerView, an appcompat
 * Toolbar and a TextView. The toolbar area is bound as plain views rather than through a nested
 * include binding, so its back row and title are direct fields. Both inflate overloads end in
 * bind. bind builds the binding only when all six lookups succeed, and otherwise throws with the
 * name of the first missing id.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMaodianStudydataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain LinearLayout; the same id in activity_listen_carefully is bound as an
   * include, so the field type follows each layout.
   */
  @NonNull
  public final LinearLayout alldesigndadtaToolbar;

  @NonNull
  public final TabLayout designTablayout;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final RecyclerView rvDesignData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityMaodianStudydataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alldesigndadtaToolbar, @NonNull TabLayout designTablayout,
      @NonNull LinearLayout llToobarBack, @NonNull RecyclerView rvDesignData,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.alldesigndadtaToolbar = alldesigndadtaToolbar;
    this.designTablayout = designTablayout;
    this.llToobarBack = llToobarBack;
    this.rvDesignData = rvDesignData;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaodianStudydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaodianStudydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back unattached and is added to parent only on request; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_maodian_studydata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaodianStudydataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alldesigndadta_toolbar;
      // Lookups run in field order, so the first absent view among these six is the one named in
      // the exception.
      LinearLayout alldesigndadtaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alldesigndadtaToolbar == null) {
        break missingId;
      }

      id = R.id.designTablayout;
      TabLayout designTablayout = ViewBindings.findChildViewById(rootView, id);
      if (designTablayout == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.rvDesignData;
      RecyclerView rvDesignData = ViewBindings.findChildViewById(rootView, id);
      if (rvDesignData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, per the import, not the platform
      // android.widget.Toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Argument order must track the constructor, since two parameters are LinearLayouts and a
      // swap would compile.
      return new ActivityMaodianStudydataBinding((LinearLayout) rootView, alldesigndadtaToolbar,
          designTablayout, llToobarBack, rvDesignData, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

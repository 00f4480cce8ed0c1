/*
 * Holds the views of the fragment_hysp layout, whose root is a NestedScrollView. inflate creates
 * the tree, and bind resolves the rvList RecyclerView and the tv_title2 TextView, so code using
 * the holder never has to look these views up itself.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class FragmentHyspBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private FragmentHyspBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHyspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHyspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hysp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHyspBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets a failed lookup jump straight to the error path below while id
      // still holds the failing ID. For example, when rvList is present but the title is not, id
      // is R.id.tv_title2.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new FragmentHyspBinding((NestedScrollView) rootView, rvList, tvTitle2);
    }
    // Reached only through a break, because the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the single TextView of the item_spoken_jingting_head layout together with its LinearLayout
 * root. Both inflate overloads lead into bind, which looks up the TextView by id and throws if it
 * is absent, so a returned holder always has both references set.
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

public final class ItemSpokenJingtingHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpokenHead;

  private ItemSpokenJingtingHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpokenHead) {
    this.rootView = rootView;
    this.tvSpokenHead = tvSpokenHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenJingtingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenJingtingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next step
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spoken_jingting_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenJingtingHeadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_spoken_head;
      TextView tvSpokenHead = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenHead == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new ItemSpokenJingtingHeadBinding((LinearLayout) rootView, tvSpokenHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

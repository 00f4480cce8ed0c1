/*
 * Binds the dlg_today_share layout: a LinearLayout root holding a ProgressBar and six TextViews,
 * all required. The inflate overloads inflate detached, attach by hand when asked and call bind.
 * bind fetches each child by id in a fixed order and throws, naming the first one it cannot find.
 * The root is exposed twice, through getRoot and as the public field dlgShare.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class DlgTodayShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child; bind fills it from the cast root view.
   */
  @NonNull
  public final LinearLayout dlgShare;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvAlreadyMemorized;

  @NonNull
  public final TextView tvJindu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewLearning;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotal;

  private DlgTodayShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dlgShare,
      @NonNull ProgressBar progressbar, @NonNull TextView tvAlreadyMemorized,
      @NonNull TextView tvJindu, @NonNull TextView tvName, @NonNull TextView tvNewLearning,
      @NonNull TextView tvTop, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.dlgShare = dlgShare;
    this.progressbar = progressbar;
    this.tvAlreadyMemorized = tvAlreadyMemorized;
    this.tvJindu = tvJindu;
    this.tvName = tvName;
    this.tvNewLearning = tvNewLearning;
    this.tvTop = tvTop;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTodayShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTodayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null. With false,
    // the binding's root stays detached for the caller to place.
    View root = inflater.inflate(R.layout.dlg_today_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTodayShareBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root of another type throws
      // ClassCastException without reaching the missing-view checks.
      LinearLayout dlgShare = (LinearLayout) rootView;

      // Checks follow the order progressbar, tv_alreadyMemorized, tv_jindu, tv_name,
      // tv_newLearning, tv_top, tv_total. If tv_jindu and tv_total are both missing, only tv_jindu
      // is reported.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_alreadyMemorized;
      TextView tvAlreadyMemorized = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyMemorized == null) {
        break missingId;
      }

      id = R.id.tv_jindu;
      TextView tvJindu = ViewBindings.findChildViewById(rootView, id);
      if (tvJindu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_newLearning;
      TextView tvNewLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLearning == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView and dlgShare receive the same root view: once cast again here, once from the cast
      // above.
      return new DlgTodayShareBinding((LinearLayout) rootView, dlgShare, progressbar,
          tvAlreadyMemorized, tvJindu, tvName, tvNewLearning, tvTop, tvTotal);
    }
    // id still holds the failing lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dlg_jieye_share_ok layout: a ShapeLinearLayout root holding a FrameLayout and four
 * TextViews, all required. The inflate overloads inflate detached, attach by hand when asked and
 * call bind. bind looks the children up by id and throws on the first one it cannot find. The root
 * is exposed both through getRoot and as the public field dlgColorSchemeItemInfo.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DlgJieyeShareOkBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final ShapeLinearLayout dlgColorSchemeItemInfo;

  @NonNull
  public final FrameLayout fgShareOk;

  @NonNull
  public final TextView tvPaiming;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZhengshu;

  @NonNull
  public final TextView tvusername;

  private DlgJieyeShareOkBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout dlgColorSchemeItemInfo, @NonNull FrameLayout fgShareOk,
      @NonNull TextView tvPaiming, @NonNull TextView tvTime, @NonNull TextView tvZhengshu,
      @NonNull TextView tvusername) {
    this.rootView = rootView;
    this.dlgColorSchemeItemInfo = dlgColorSchemeItemInfo;
    this.fgShareOk = fgShareOk;
    this.tvPaiming = tvPaiming;
    this.tvTime = tvTime;
    this.tvZhengshu = tvZhengshu;
    this.tvusername = tvusername;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgJieyeShareOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgJieyeShareOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately means attachToParent true requires a
    // non-null parent. Otherwise parent only shapes the generated layout params.
    View root = inflater.inflate(R.layout.dlg_jieye_share_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgJieyeShareOkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view check can run.
      ShapeLinearLayout dlgColorSchemeItemInfo = (ShapeLinearLayout) rootView;

      // Checks run in the order fg_share_ok, tvPaiming, tvTime, tvZhengshu, tvusername. With
      // tvTime and tvusername both absent, the error names tvTime.
      id = R.id.fg_share_ok;
      FrameLayout fgShareOk = ViewBindings.findChildViewById(rootView, id);
      if (fgShareOk == null) {
        break missingId;
      }

      id = R.id.tvPaiming;
      TextView tvPaiming = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiming == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvZhengshu;
      TextView tvZhengshu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengshu == null) {
        break missingId;
      }

      id = R.id.tvusername;
      TextView tvusername = ViewBindings.findChildViewById(rootView, id);
      if (tvusername == null) {
        break missingId;
      }

      return new DlgJieyeShareOkBinding((ShapeLinearLayout) rootView, dlgColorSchemeItemInfo,
          fgShareOk, tvPaiming, tvTime, tvZhengshu, tvusername);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

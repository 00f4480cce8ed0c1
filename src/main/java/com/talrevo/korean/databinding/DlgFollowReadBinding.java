/*
 * Binds the dlg_follow_read layout: a LinearLayout root holding two LinearLayouts, two
 * RecyclerViews, a SmartRefreshLayout and a TextView, all required. Both inflate overloads inflate
 * without attaching, attach by hand when asked, and hand the view to bind. bind looks up each
 * child by id in a fixed order. It either returns a binding holding all six or throws naming the
 * first id it failed to find.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DlgFollowReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyHuida;

  @NonNull
  public final LinearLayout llQita;

  @NonNull
  public final RecyclerView rvMyAnswer;

  @NonNull
  public final RecyclerView rvQitaAnswer;

  @NonNull
  public final SmartRefreshLayout slWater;

  @NonNull
  public final TextView tvGenduNum;

  private DlgFollowReadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMyHuida,
      @NonNull LinearLayout llQita, @NonNull RecyclerView rvMyAnswer,
      @NonNull RecyclerView rvQitaAnswer, @NonNull SmartRefreshLayout slWater,
      @NonNull TextView tvGenduNum) {
    this.rootView = rootView;
    this.llMyHuida = llMyHuida;
    this.llQita = llQita;
    this.rvMyAnswer = rvMyAnswer;
    this.rvQitaAnswer = rvQitaAnswer;
    this.slWater = slWater;
    this.tvGenduNum = tvGenduNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach, but parent still supplies layout params. When
    // attachToParent is true, the addView below attaches the view, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dlg_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgFollowReadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view. If both ll_my_huida and sl_water are absent, only ll_my_huida is reported, because the
    // checks stop at the first miss.
    missingId: {
      id = R.id.ll_my_huida;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent.
      LinearLayout llMyHuida = ViewBindings.findChildViewById(rootView, id);
      if (llMyHuida == null) {
        break missingId;
      }

      id = R.id.ll_qita;
      LinearLayout llQita = ViewBindings.findChildViewById(rootView, id);
      if (llQita == null) {
        break missingId;
      }

      id = R.id.rv_my_answer;
      RecyclerView rvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAnswer == null) {
        break missingId;
      }

      id = R.id.rv_qita_answer;
      RecyclerView rvQitaAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvQitaAnswer == null) {
        break missingId;
      }

      id = R.id.sl_water;
      SmartRefreshLayout slWater = ViewBindings.findChildViewById(rootView, id);
      if (slWater == null) {
        break missingId;
      }

      id = R.id.tv_gendu_num;
      TextView tvGenduNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGenduNum == null) {
        break missingId;
      }

      return new DlgFollowReadBinding((LinearLayout) rootView, llMyHuida, llQita, rvMyAnswer,
          rvQitaAnswer, slWater, tvGenduNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

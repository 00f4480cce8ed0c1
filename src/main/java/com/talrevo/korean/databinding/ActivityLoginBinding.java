/*
 * Inflates the activity_login layout, or binds a view tree already built from it, and holds final
 * references to nine required children: two EditTexts, a DrawableTextView, an ImageView, a
 * LinearLayout and four TextViews. Both inflate overloads end in bind. bind checks each id in turn
 * and calls the private constructor only when all nine are present; otherwise it throws with the
 * name of the first missing one. The root is a FrameLayout, and getRoot returns it with that type.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.talrevo.korean.widget.DrawableTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; typed as FrameLayout to match the
   * cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView checkText;

  /**
   * A project widget from com.talrevo.korean.widget rather than a framework view; bind resolves it
   * with the same id lookup as the others.
   */
  @NonNull
  public final DrawableTextView countryCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edVerificationCode;

  @NonNull
  public final LinearLayout llAgreeCheck;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSkip;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkImage,
      @NonNull TextView checkText, @NonNull DrawableTextView countryCode,
      @NonNull EditText edPhone, @NonNull EditText edVerificationCode,
      @NonNull LinearLayout llAgreeCheck, @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.checkText = checkText;
    this.countryCode = countryCode;
    this.edPhone = edPhone;
    this.edVerificationCode = edVerificationCode;
    this.llAgreeCheck = llAgreeCheck;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which is added to parent only on
    // request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.checkText;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.countryCode;
      // The generic lookup takes its type from this assignment, so a view with this id but of
      // another class fails with ClassCastException here rather than at first use.
      DrawableTextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_verificationCode;
      EditText edVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (edVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll_agreeCheck;
      LinearLayout llAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeCheck == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share the TextView type and a swap would still compile.
      return new ActivityLoginBinding((FrameLayout) rootView, checkImage, checkText, countryCode,
          edPhone, edVerificationCode, llAgreeCheck, tvGetCode, tvLogin, tvSkip);
    }
    // If, say, ed_phone is absent, the first three lookups succeed, id holds R.id.ed_phone, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dlg_bottomsheetplay_setting layout in a holder for its ConstraintLayout root and
 * twenty-one child views: three RadioGroups with their RadioButtons, several TextViews and one
 * plain View. inflate builds the tree and passes it to bind. bind resolves every child by id, one
 * after another, and builds the holder only when all are present. Any gap raises a
 * NullPointerException naming the first id that failed, in declaration order.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class DlgBottomsheetplaySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * interval1 to interval5 are five buttons held separately from radioGroupInterval. bind does not
   * check that they sit inside that group.
   */
  @NonNull
  public final RadioButton interval1;

  @NonNull
  public final RadioButton interval2;

  @NonNull
  public final RadioButton interval3;

  @NonNull
  public final RadioButton interval4;

  @NonNull
  public final RadioButton interval5;

  /**
   * mode1 to mode3 are the three buttons matched by id alongside radioGroupMode. Their placement
   * in the group is not verified.
   */
  @NonNull
  public final RadioButton mode1;

  @NonNull
  public final RadioButton mode2;

  @NonNull
  public final RadioButton mode3;

  @NonNull
  public final TextView playMode;

  @NonNull
  public final TextView playSpeed;

  /**
   * The three groups are plain RadioGroup references. Reading or changing a checked button goes
   * through them, while the button fields give direct access to each choice.
   */
  @NonNull
  public final RadioGroup radioGroupInterval;

  @NonNull
  public final RadioGroup radioGroupMode;

  @NonNull
  public final RadioGroup radioGroupPlaySpeed;

  /**
   * speedMode1 to speedMode5 are the five buttons found by id next to radioGroupPlaySpeed.
   */
  @NonNull
  public final RadioButton speedMode1;

  @NonNull
  public final RadioButton speedMode2;

  @NonNull
  public final RadioButton speedMode3;

  @NonNull
  public final RadioButton speedMode4;

  @NonNull
  public final RadioButton speedMode5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  /**
   * toast is typed as a bare View, so any kind of view with that id satisfies bind.
   */
  @NonNull
  public final View toast;

  /**
   * The constructor is private, so a holder can only be built by bind after every lookup has
   * succeeded. Every field is non-null as a result.
   */
  private DlgBottomsheetplaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton interval1, @NonNull RadioButton interval2,
      @NonNull RadioButton interval3, @NonNull RadioButton interval4,
      @NonNull RadioButton interval5, @NonNull RadioButton mode1, @NonNull RadioButton mode2,
      @NonNull RadioButton mode3, @NonNull TextView playMode, @NonNull TextView playSpeed,
      @NonNull RadioGroup radioGroupInterval, @NonNull RadioGroup radioGroupMode,
      @NonNull RadioGroup radioGroupPlaySpeed, @NonNull RadioButton speedMode1,
      @NonNull RadioButton speedMode2, @NonNull RadioButton speedMode3,
      @NonNull RadioButton speedMode4, @NonNull RadioButton speedMode5, @NonNull TextView textView,
      @NonNull TextView title, @NonNull View toast) {
    this.rootView = rootView;
    this.interval1 = interval1;
    this.interval2 = interval2;
    this.interval3 = interval3;
    this.interval4 = interval4;
    this.interval5 = interval5;
    this.mode1 = mode1;
    this.mode2 = mode2;
    this.mode3 = mode3;
    this.playMode = playMode;
    this.playSpeed = playSpeed;
    this.radioGroupInterval = radioGroupInterval;
    this.radioGroupMode = radioGroupMode;
    this.radioGroupPlaySpeed = radioGroupPlaySpeed;
    this.speedMode1 = speedMode1;
    this.speedMode2 = speedMode2;
    this.speedMode3 = speedMode3;
    this.speedMode4 = speedMode4;
    this.speedMode5 = speedMode5;
    this.textView = textView;
    this.title = title;
    this.toast = toast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBottomsheetplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBottomsheetplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's own root, which bind needs for its cast.
    // The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dlg_bottomsheetplay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBottomsheetplaySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the same order as the fields. When several are missing, the earliest one
    // is reported. With both mode_2 and speed_mode_4 absent, id is left at R.id.mode_2 and no
    // later lookup runs.
    missingId: {
      id = R.id.interval_1;
      // The element type is inferred from the variable, so a view of the wrong class under this id
      // throws ClassCastException here rather than leading to the missing-view message.
      RadioButton interval1 = ViewBindings.findChildViewById(rootView, id);
      if (interval1 == null) {
        break missingId;
      }

      id = R.id.interval_2;
      RadioButton interval2 = ViewBindings.findChildViewById(rootView, id);
      if (interval2 == null) {
        break missingId;
      }

      id = R.id.interval_3;
      RadioButton interval3 = ViewBindings.findChildViewById(rootView, id);
      if (interval3 == null) {
        break missingId;
      }

      id = R.id.interval_4;
      RadioButton interval4 = ViewBindings.findChildViewById(rootView, id);
      if (interval4 == null) {
        break missingId;
      }

      id = R.id.interval_5;
      RadioButton interval5 = ViewBindings.findChildViewById(rootView, id);
      if (interval5 == null) {
        break missingId;
      }

      id = R.id.mode_1;
      RadioButton mode1 = ViewBindings.findChildViewById(rootView, id);
      if (mode1 == null) {
        break missingId;
      }

      id = R.id.mode_2;
      RadioButton mode2 = ViewBindings.findChildViewById(rootView, id);
      if (mode2 == null) {
        break missingId;
      }

      id = R.id.mode_3;
      RadioButton mode3 = ViewBindings.findChildViewById(rootView, id);
      if (mode3 == null) {
        break missingId;
      }

      id = R.id.play_mode;
      TextView playMode = ViewBindings.findChildViewById(rootView, id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.play_speed;
      TextView playSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playSpeed == null) {
        break missingId;
      }

      // The groups are looked up after their buttons, so a layout missing both a button and its
      // group reports the button.
      id = R.id.radio_group_interval;
      RadioGroup radioGroupInterval = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupInterval == null) {
        break missingId;
      }

      id = R.id.radio_group_mode;
      RadioGroup radioGroupMode = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMode == null) {
        break missingId;
      }

      id = R.id.radio_group_play_speed;
      RadioGroup radioGroupPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPlaySpeed == null) {
        break missingId;
      }

      id = R.id.speed_mode_1;
      RadioButton speedMode1 = ViewBindings.findChildViewById(rootView, id);
      if (speedMode1 == null) {
        break missingId;
      }

      id = R.id.speed_mode_2;
      RadioButton speedMode2 = ViewBindings.findChildViewById(rootView, id);
      if (speedMode2 == null) {
        break missingId;
      }

      id = R.id.speed_mode_3;
      RadioButton speedMode3 = ViewBindings.findChildViewById(rootView, id);
      if (speedMode3 == null) {
        break missingId;
      }

      id = R.id.speed_mode_4;
      RadioButton speedMode4 = ViewBindings.findChildViewById(rootView, id);
      if (speedMode4 == null) {
        break missingId;
      }

      id = R.id.speed_mode_5;
      RadioButton speedMode5 = ViewBindings.findChildViewById(rootView, id);
      if (speedMode5 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The title id also appears in dlg_bottomsheetplay. The search is scoped to this root, so
      // the two layouts do not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toast;
      // Unlike the other lookups, this one accepts any View subclass because the target type is
      // View.
      View toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded by this point. The root cast fails if the view given to
      // bind is not a ConstraintLayout.
      return new DlgBottomsheetplaySettingBinding((ConstraintLayout) rootView, interval1, interval2,
          interval3, interval4, interval5, mode1, mode2, mode3, playMode, playSpeed,
          radioGroupInterval, radioGroupMode, radioGroupPlaySpeed, speedMode1, speedMode2,
          speedMode3, speedMode4, speedMode5, textView, title, toast);
    }
    // id still holds the failed lookup, so the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the alert fragment layout to typed fields: a ConstraintLayout root holding two guidelines,
 * a clock, two image views, two text views and the custom CircleDismissView and SweepView. inflate
 * builds alert_fragment, then bind looks up all nine children by id in a fixed order and passes
 * them to the private constructor. The first id not found ends the lookup and is reported by
 * resource name in a NullPointerException, so a binding never holds a null field.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.alert.circle.CircleDismissView;
import com.samsung.android.watch.pptcontroller.alert.circle.SweepView;

public final class AlertFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final, so callers read views directly and cannot swap them after
   * binding.
   */
  @NonNull
  public final CircleDismissView circleDismissView;

  @NonNull
  public final Guideline clockGuideLine;

  /**
   * A TextClock shows the current time by itself, without code updating it.
   */
  @NonNull
  public final TextClock currentTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subText;

  @NonNull
  public final SweepView sweepView;

  @NonNull
  public final TextView text;

  @NonNull
  public final Guideline textGuideline;

  @NonNull
  public final ImageView wrapUpText;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private AlertFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleDismissView circleDismissView, @NonNull Guideline clockGuideLine,
      @NonNull TextClock currentTime, @NonNull ImageView icon, @NonNull TextView subText,
      @NonNull SweepView sweepView, @NonNull TextView text, @NonNull Guideline textGuideline,
      @NonNull ImageView wrapUpText) {
    this.rootView = rootView;
    this.circleDismissView = circleDismissView;
    this.clockGuideLine = clockGuideLine;
    this.currentTime = currentTime;
    this.icon = icon;
    this.subText = subText;
    this.sweepView = sweepView;
    this.text = text;
    this.textGuideline = textGuideline;
    this.wrapUpText = wrapUpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and joins parent only through the explicit addView below,
    // which keeps root pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.alert_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming exactly the view that
    // was missing; views after it are never searched.
    missingId: {
      id = R.id.circle_dismiss_view;
      CircleDismissView circleDismissView = rootView.findViewById(id);
      if (circleDismissView == null) {
        break missingId;
      }

      id = R.id.clock_guide_line;
      Guideline clockGuideLine = rootView.findViewById(id);
      if (clockGuideLine == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextClock currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.sweep_view;
      SweepView sweepView = rootView.findViewById(id);
      if (sweepView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = rootView.findViewById(id);
      if (textGuideline == null) {
        break missingId;
      }

      id = R.id.wrap_up_text;
      ImageView wrapUpText = rootView.findViewById(id);
      if (wrapUpText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new AlertFragmentBinding((ConstraintLayout) rootView, circleDismissView,
          clockGuideLine, currentTime, icon, subText, sweepView, text, textGuideline, wrapUpText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

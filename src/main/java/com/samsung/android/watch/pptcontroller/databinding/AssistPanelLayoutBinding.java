/*
 * Binds the assist panel layout: a ConstraintLayout root with two buttons, a clock, a text view,
 * an image view, a nested container and five guidelines. inflate builds assist_panel_layout and
 * bind resolves each child by id in declaration order, handing them to the private constructor
 * once all eleven are found. Unlike the others, assistPanelLayout is not looked up; it is the root
 * itself, so getRoot and that field return the same view. A missing id stops binding with a
 * NullPointerException that names it.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;

public final class AssistPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it with a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout assistPanelLayout;

  @NonNull
  public final Guideline buttonHorizontalGuideLine;

  @NonNull
  public final Guideline buttonVerticalGuideLine;

  @NonNull
  public final Guideline clockGuideLine;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final Guideline stopButtonVerticalGuideLine;

  @NonNull
  public final TextClock time;

  @NonNull
  public final TextView touchPad;

  @NonNull
  public final Guideline touchpadGuideLine;

  @NonNull
  public final ImageView touchpadTextArrow;

  /**
   * A nested ConstraintLayout, found by id inside the root like any other child.
   */
  @NonNull
  public final ConstraintLayout touchpadTextContainer;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; the root is passed
   * twice, as rootView and as assistPanelLayout.
   */
  private AssistPanelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assistPanelLayout, @NonNull Guideline buttonHorizontalGuideLine,
      @NonNull Guideline buttonVerticalGuideLine, @NonNull Guideline clockGuideLine,
      @NonNull Button prevButton, @NonNull Button stopButton,
      @NonNull Guideline stopButtonVerticalGuideLine, @NonNull TextClock time,
      @NonNull TextView touchPad, @NonNull Guideline touchpadGuideLine,
      @NonNull ImageView touchpadTextArrow, @NonNull ConstraintLayout touchpadTextContainer) {
    this.rootView = rootView;
    this.assistPanelLayout = assistPanelLayout;
    this.buttonHorizontalGuideLine = buttonHorizontalGuideLine;
    this.buttonVerticalGuideLine = buttonVerticalGuideLine;
    this.clockGuideLine = clockGuideLine;
    this.prevButton = prevButton;
    this.stopButton = stopButton;
    this.stopButtonVerticalGuideLine = stopButtonVerticalGuideLine;
    this.time = time;
    this.touchPad = touchPad;
    this.touchpadGuideLine = touchpadGuideLine;
    this.touchpadTextArrow = touchpadTextArrow;
    this.touchpadTextContainer = touchpadTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is left detached, for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root; the manual addView below
    // attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.assist_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistPanelLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, before
      // any id is checked.
      ConstraintLayout assistPanelLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.button_horizontal_guide_line;
      Guideline buttonHorizontalGuideLine = rootView.findViewById(id);
      if (buttonHorizontalGuideLine == null) {
        break missingId;
      }

      id = R.id.button_vertical_guide_line;
      Guideline buttonVerticalGuideLine = rootView.findViewById(id);
      if (buttonVerticalGuideLine == null) {
        break missingId;
      }

      id = R.id.clock_guide_line;
      Guideline clockGuideLine = rootView.findViewById(id);
      if (clockGuideLine == null) {
        break missingId;
      }

      id = R.id.prev_button;
      Button prevButton = rootView.findViewById(id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      Button stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.stop_button_vertical_guide_line;
      Guideline stopButtonVerticalGuideLine = rootView.findViewById(id);
      if (stopButtonVerticalGuideLine == null) {
        break missingId;
      }

      id = R.id.time;
      TextClock time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.touch_pad;
      TextView touchPad = rootView.findViewById(id);
      if (touchPad == null) {
        break missingId;
      }

      id = R.id.touchpad_guide_line;
      Guideline touchpadGuideLine = rootView.findViewById(id);
      if (touchpadGuideLine == null) {
        break missingId;
      }

      id = R.id.touchpad_text_arrow;
      ImageView touchpadTextArrow = rootView.findViewById(id);
      if (touchpadTextArrow == null) {
        break missingId;
      }

      id = R.id.touchpad_text_container;
      ConstraintLayout touchpadTextContainer = rootView.findViewById(id);
      if (touchpadTextContainer == null) {
        break missingId;
      }

      // This cast repeats the first one on the same root and cannot fail once that one has passed.
      return new AssistPanelLayoutBinding((ConstraintLayout) rootView, assistPanelLayout,
          buttonHorizontalGuideLine, buttonVerticalGuideLine, clockGuideLine, prevButton, stopButton,
          stopButtonVerticalGuideLine, time, touchPad, touchpadGuideLine, touchpadTextArrow,
          touchpadTextContainer);
    }
    // Reached only through a break; getResourceName gives a readable name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the touchpad_fragment layout, keeping a ConstraintLayout root and eleven children found by
 * id. The children are a clock, a progress bar, two text views, a background image, three
 * containers and three guidelines. Every child, the SwipeDismissFrameLayout included, is resolved
 * by findViewById rather than taken from the root reference. bind checks the children in field
 * order and throws a NullPointerException naming the first absent one. The holder is built only
 * when all eleven are present, and both inflate overloads end in bind.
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
import androidx.progressbar.widget.SeslwProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.customview.HorizontallySwipeableConstraintLayout;

public final class TouchpadFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextClock currentTime;

  @NonNull
  public final Guideline currentTimeGuidline;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline ongoingTimeGuideline;

  @NonNull
  public final SeslwProgressBar progressBar;

  /**
   * Found by id under the root rather than by casting the root, so only its id and class are
   * checked.
   */
  @NonNull
  public final SwipeDismissFrameLayout swipeDismissRoot;

  @NonNull
  public final Guideline textGuideline;

  @NonNull
  public final ImageView touchpadBg;

  @NonNull
  public final ConstraintLayout touchpadContainer;

  /**
   * bind requires the view with id touchpad_fragment to be of this class, else the assignment
   * fails.
   */
  @NonNull
  public final HorizontallySwipeableConstraintLayout touchpadFragment;

  @NonNull
  public final TextView touchpadOngoingTime;

  private TouchpadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextClock currentTime, @NonNull Guideline currentTimeGuidline,
      @NonNull TextView description, @NonNull Guideline ongoingTimeGuideline,
      @NonNull SeslwProgressBar progressBar, @NonNull SwipeDismissFrameLayout swipeDismissRoot,
      @NonNull Guideline textGuideline, @NonNull ImageView touchpadBg,
      @NonNull ConstraintLayout touchpadContainer,
      @NonNull HorizontallySwipeableConstraintLayout touchpadFragment,
      @NonNull TextView touchpadOngoingTime) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.currentTimeGuidline = currentTimeGuidline;
    this.description = description;
    this.ongoingTimeGuideline = ongoingTimeGuideline;
    this.progressBar = progressBar;
    this.swipeDismissRoot = swipeDismissRoot;
    this.textGuideline = textGuideline;
    this.touchpadBg = touchpadBg;
    this.touchpadContainer = touchpadContainer;
    this.touchpadFragment = touchpadFragment;
    this.touchpadOngoingTime = touchpadOngoingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchpadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchpadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.touchpad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchpadFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The lookups run in field-name order, and the first gap ends the block with id set to it.
    missingId: {
      id = R.id.current_time;
      // findViewById is generic, so the cast to TextClock happens at this assignment; a view with
      // this id but another class throws ClassCastException instead of reaching the null check.
      TextClock currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.current_time_guidline;
      Guideline currentTimeGuidline = rootView.findViewById(id);
      if (currentTimeGuidline == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ongoing_time_guideline;
      Guideline ongoingTimeGuideline = rootView.findViewById(id);
      if (ongoingTimeGuideline == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeslwProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_dismiss_root;
      SwipeDismissFrameLayout swipeDismissRoot = rootView.findViewById(id);
      if (swipeDismissRoot == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = rootView.findViewById(id);
      if (textGuideline == null) {
        break missingId;
      }

      id = R.id.touchpad_bg;
      ImageView touchpadBg = rootView.findViewById(id);
      if (touchpadBg == null) {
        break missingId;
      }

      id = R.id.touchpad_container;
      ConstraintLayout touchpadContainer = rootView.findViewById(id);
      if (touchpadContainer == null) {
        break missingId;
      }

      id = R.id.touchpad_fragment;
      HorizontallySwipeableConstraintLayout touchpadFragment = rootView.findViewById(id);
      if (touchpadFragment == null) {
        break missingId;
      }

      id = R.id.touchpad_ongoing_time;
      TextView touchpadOngoingTime = rootView.findViewById(id);
      if (touchpadOngoingTime == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up only after all eleven children
      // were found.
      return new TouchpadFragmentBinding((ConstraintLayout) rootView, currentTime,
          currentTimeGuidline, description, ongoingTimeGuideline, progressBar, swipeDismissRoot,
          textGuideline, touchpadBg, touchpadContainer, touchpadFragment, touchpadOngoingTime);
    }
    // For example, a layout missing progress_bar gives a message ending in id/progress_bar, and
    // swipe_dismiss_root onward is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

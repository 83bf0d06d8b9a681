/*
 * Holds typed references to the views of the waiting_fragment layout so a screen can reach them
 * without repeated lookups. inflate builds the layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each required child by ID, then either constructs the binding or
 * throws naming the first ID it could not find. The root must be a SwipeDismissFrameLayout, and
 * rootView and swipeDismissRoot end up as the same object.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.progressbar.widget.SeslwProgressBar;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once; bind only constructs an instance after each of its lookups
 * has returned a view.
 */
public final class WaitingFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeDismissFrameLayout rootView;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView colon;

  @NonNull
  public final TextClock currentTime;

  @NonNull
  public final SeslwProgressBar progressBar;

  @NonNull
  public final Guideline progressBarGuideline;

  @NonNull
  public final SwipeDismissFrameLayout swipeDismissRoot;

  @NonNull
  public final TextView waitingCount;

  @NonNull
  public final TextView waitingCountHour;

  @NonNull
  public final TextView waitingCountMinute;

  @NonNull
  public final ConstraintLayout waitingFragmentLayout;

  @NonNull
  public final TextView watchName;

  /**
   * Stores the given views as they are and does no lookups or checks of its own, so the non-null
   * promise rests on the caller, which bind meets by checking every lookup first.
   */
  public WaitingFragmentBinding(@NonNull SwipeDismissFrameLayout rootView,
      @NonNull Guideline buttonGuideline, @NonNull Button cancelButton, @NonNull TextView colon,
      @NonNull TextClock currentTime, @NonNull SeslwProgressBar progressBar,
      @NonNull Guideline progressBarGuideline, @NonNull SwipeDismissFrameLayout swipeDismissRoot,
      @NonNull TextView waitingCount, @NonNull TextView waitingCountHour,
      @NonNull TextView waitingCountMinute, @NonNull ConstraintLayout waitingFragmentLayout,
      @NonNull TextView watchName) {
    this.rootView = rootView;
    this.buttonGuideline = buttonGuideline;
    this.cancelButton = cancelButton;
    this.colon = colon;
    this.currentTime = currentTime;
    this.progressBar = progressBar;
    this.progressBarGuideline = progressBarGuideline;
    this.swipeDismissRoot = swipeDismissRoot;
    this.waitingCount = waitingCount;
    this.waitingCountHour = waitingCountHour;
    this.waitingCountMinute = waitingCountMinute;
    this.waitingFragmentLayout = waitingFragmentLayout;
    this.watchName = watchName;
  }

  @Override
  @NonNull
  public SwipeDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters, while attachment stays under
    // the caller's control; the result is the inflated view itself, not parent.
    View root = inflater.inflate(R.layout.waiting_fragment, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a missing child still throws after the view is
      // already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup fails, the message below
    // names exactly that view.
    int id;
    // Each failed lookup breaks out of this labelled block; only reaching its end returns a
    // binding.
    missingId: {
      id = R.id.button_guideline;
      Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.colon;
      TextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextClock currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeslwProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_guideline;
      Guideline progressBarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGuideline == null) {
        break missingId;
      }

      // The root itself serves as swipeDismissRoot with no lookup; the cast throws
      // ClassCastException if the layout's root is some other type.
      SwipeDismissFrameLayout swipeDismissRoot = (SwipeDismissFrameLayout) rootView;

      id = R.id.waiting_count;
      TextView waitingCount = ViewBindings.findChildViewById(rootView, id);
      if (waitingCount == null) {
        break missingId;
      }

      id = R.id.waiting_count_hour;
      TextView waitingCountHour = ViewBindings.findChildViewById(rootView, id);
      if (waitingCountHour == null) {
        break missingId;
      }

      id = R.id.waiting_count_minute;
      TextView waitingCountMinute = ViewBindings.findChildViewById(rootView, id);
      if (waitingCountMinute == null) {
        break missingId;
      }

      // Found as a child of the root, which swipeDismissRoot holds.
      id = R.id.waiting_fragment;
      ConstraintLayout waitingFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingFragmentLayout == null) {
        break missingId;
      }

      id = R.id.watch_name;
      TextView watchName = ViewBindings.findChildViewById(rootView, id);
      if (watchName == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and swipeDismissRoot.
      return new WaitingFragmentBinding((SwipeDismissFrameLayout) rootView, buttonGuideline,
          cancelButton, colon, currentTime, progressBar, progressBarGuideline, swipeDismissRoot,
          waitingCount, waitingCountHour, waitingCountMinute, waitingFragmentLayout, watchName);
    }
    // getResourceName gives the package-qualified name of the failing ID; for example, if
    // cancel_button is absent, the message ends in ":id/cancel_button".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here at bind time, before any field of a binding could be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

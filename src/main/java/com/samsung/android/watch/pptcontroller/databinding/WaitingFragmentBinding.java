/*
 * Binds the waiting_fragment layout to typed fields for the waiting screen. These include a cancel
 * button, clock, progress bar, count and name texts, a guideline and an inner ConstraintLayout.
 * inflate creates the tree and passes the root to bind. bind finds the seven child views by ID and
 * fails on the first one that is absent. The root SwipeDismissFrameLayout is exposed twice, as
 * getRoot() and as swipeDismissRoot, and both refer to the same object.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class WaitingFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeDismissFrameLayout rootView;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextClock currentTime;

  @NonNull
  public final SeslwProgressBar progressBar;

  @NonNull
  public final SwipeDismissFrameLayout swipeDismissRoot;

  @NonNull
  public final TextView waitingCount;

  @NonNull
  public final ConstraintLayout waitingFragment;

  @NonNull
  public final TextView watchName;

  private WaitingFragmentBinding(@NonNull SwipeDismissFrameLayout rootView,
      @NonNull Guideline buttonGuideline, @NonNull Button cancelButton,
      @NonNull TextClock currentTime, @NonNull SeslwProgressBar progressBar,
      @NonNull SwipeDismissFrameLayout swipeDismissRoot, @NonNull TextView waitingCount,
      @NonNull ConstraintLayout waitingFragment, @NonNull TextView watchName) {
    this.rootView = rootView;
    this.buttonGuideline = buttonGuideline;
    this.cancelButton = cancelButton;
    this.currentTime = currentTime;
    this.progressBar = progressBar;
    this.swipeDismissRoot = swipeDismissRoot;
    this.waitingCount = waitingCount;
    this.waitingFragment = waitingFragment;
    this.watchName = watchName;
  }

  @Override
  @NonNull
  public SwipeDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.waiting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in the order of the fields below. The first null breaks out with id set to that
    // view, so only one missing ID is ever reported, even if several are absent.
    missingId: {
      id = R.id.button_guideline;
      Guideline buttonGuideline = rootView.findViewById(id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextClock currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeslwProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // swipeDismissRoot is not looked up by ID: it is the root view itself. This cast fails with
      // ClassCastException if the layout root is any other type.
      SwipeDismissFrameLayout swipeDismissRoot = (SwipeDismissFrameLayout) rootView;

      id = R.id.waiting_count;
      TextView waitingCount = rootView.findViewById(id);
      if (waitingCount == null) {
        break missingId;
      }

      id = R.id.waiting_fragment;
      ConstraintLayout waitingFragment = rootView.findViewById(id);
      if (waitingFragment == null) {
        break missingId;
      }

      id = R.id.watch_name;
      TextView watchName = rootView.findViewById(id);
      if (watchName == null) {
        break missingId;
      }

      // rootView and swipeDismissRoot receive the same instance, so changes through either field
      // affect one view.
      return new WaitingFragmentBinding((SwipeDismissFrameLayout) rootView, buttonGuideline,
          cancelButton, currentTime, progressBar, swipeDismissRoot, waitingCount, waitingFragment,
          watchName);
    }
    // Builds the message from the resource name of the ID that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the set_alert_fragment layout, holding its root SwipeDismissFrameLayout together with a
 * TextClock and a SeslwTimePicker found by id. Both inflate overloads end in bind, which throws a
 * NullPointerException naming whichever of time and time_picker is found absent first.
 * swipeDismissRoot is the root itself, so it and getRoot() refer to the same view.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.picker.widget.SeslwTimePicker;
import androidx.viewbinding.ViewBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

public final class SetAlertFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeDismissFrameLayout rootView;

  @NonNull
  public final SwipeDismissFrameLayout swipeDismissRoot;

  @NonNull
  public final TextClock time;

  @NonNull
  public final SeslwTimePicker timePicker;

  private SetAlertFragmentBinding(@NonNull SwipeDismissFrameLayout rootView,
      @NonNull SwipeDismissFrameLayout swipeDismissRoot, @NonNull TextClock time,
      @NonNull SeslwTimePicker timePicker) {
    this.rootView = rootView;
    this.swipeDismissRoot = swipeDismissRoot;
    this.time = time;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public SwipeDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetAlertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetAlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.set_alert_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAlertFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Unlike the other bindings' root casts, this one runs before any lookup, so a root of the
      // wrong type throws ClassCastException even when time is also missing.
      SwipeDismissFrameLayout swipeDismissRoot = (SwipeDismissFrameLayout) rootView;

      id = R.id.time;
      TextClock time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_picker;
      SeslwTimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      return new SetAlertFragmentBinding((SwipeDismissFrameLayout) rootView, swipeDismissRoot,
          time, timePicker);
    }
    // id still holds time or time_picker, whichever lookup returned null, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

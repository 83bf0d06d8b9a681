/*
 * Binds the set_alert_fragment layout, a swipe-dismiss root holding a clock and a time picker, to
 * typed fields. bind casts the root first, then requires time and time_picker in that order,
 * throwing a NullPointerException with the resource name of the first one missing; swipeLayout and
 * rootView end up as the same object.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.picker.widget.SeslwTimePicker;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

/**
 * Class to hold view binding on set alert screen fragment
 *
 */
public final class SetAlertFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeDismissFrameLayout rootView;

  @NonNull
  public final SwipeDismissFrameLayout swipeLayout;

  @NonNull
  public final TextClock time;

  @NonNull
  public final SeslwTimePicker timePicker;

  public SetAlertFragmentBinding(@NonNull SwipeDismissFrameLayout rootView,
      @NonNull SwipeDismissFrameLayout swipeLayout, @NonNull TextClock time,
      @NonNull SeslwTimePicker timePicker) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.time = time;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public SwipeDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetAlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is optional and done after inflation, so parent must be non-null only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.set_alert_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAlertFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is ever assigned; that compiles because no break can occur until a
      // lookup has set id, and a wrong root type fails here with ClassCastException.
      SwipeDismissFrameLayout swipeLayout = (SwipeDismissFrameLayout) rootView;

      id = R.id.time;
      TextClock time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_picker;
      SeslwTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new SetAlertFragmentBinding((SwipeDismissFrameLayout) rootView, swipeLayout, time,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

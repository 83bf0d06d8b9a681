/*
 * Holds typed references to the assist panel's views. bind casts the root, looks up eight child
 * views by id in a fixed order, and builds the binding only when all of them are found. The first
 * missing view stops the remaining lookups and is named in the exception. Adding a view to the
 * layout therefore means adding a field, a constructor parameter and a lookup step.
 */
package app.ui.screens;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the assist panel (assist_panel_layout), the slideshow screen's drawer. rootView and
 * swipeRoot are the same object.
 */
public final class AssistPanelLayoutBinding implements ViewBinding {
  public final SwipeDismissFrameLayout rootView;

  public final SwipeDismissFrameLayout swipeRoot;

  public final Guideline buttonHorizontalGuideLine;

  public final Guideline buttonVerticalGuideLine;

  public final Button prevButton;

  public final Button stopButton;

  public final Guideline stopButtonVerticalGuideLine;

  public final AppCompatButton touchPad;

  public final Guideline touchpadGuideLine;

  public final ConstraintLayout touchpadTextContainer;

  /**
   * Stores the views as given, with no checks of its own; bind is what guarantees that none of
   * them is null.
   */
  public AssistPanelLayoutBinding(SwipeDismissFrameLayout rootView, SwipeDismissFrameLayout swipeRoot,
      Guideline buttonHorizontalGuideLine,
      Guideline buttonVerticalGuideLine, Button prevButton, Button stopButton,
      Guideline stopButtonVerticalGuideLine, AppCompatButton touchPad,
      Guideline touchpadGuideLine, ConstraintLayout touchpadTextContainer) {
    this.rootView = rootView;
    this.swipeRoot = swipeRoot;
    this.buttonHorizontalGuideLine = buttonHorizontalGuideLine;
    this.buttonVerticalGuideLine = buttonVerticalGuideLine;
    this.prevButton = prevButton;
    this.stopButton = stopButton;
    this.stopButtonVerticalGuideLine = stopButtonVerticalGuideLine;
    this.touchPad = touchPad;
    this.touchpadGuideLine = touchpadGuideLine;
    this.touchpadTextContainer = touchpadTextContainer;
  }

  /**
   * Narrows the ViewBinding return type to SwipeDismissFrameLayout, so callers can add swipe
   * callbacks to the root without a cast.
   */
  @Override
  public SwipeDismissFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup goes through ViewBindings.findChildViewById on rootView, which yields null when
   * no view with that id is found.
   */
  public static AssistPanelLayoutBinding bind(View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id that
    // was being looked up when a break happened.
    int id;
    // The block ends in a return, so the only way past it is a break, and every break lands on the
    // exception below.
    missingId: {
      // The root itself serves as swipeRoot, so it needs no lookup. A root of another type throws
      // ClassCastException before any view is checked.
      SwipeDismissFrameLayout swipeRoot = (SwipeDismissFrameLayout) rootView;

      // id tracks the lookup in progress, so a break reports the first missing view.
      id = R.id.button_horizontal_guide_line;
      // The result is cast to the variable's type at this assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      Guideline buttonHorizontalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonHorizontalGuideLine == null) {
        break missingId;
      }

      id = R.id.button_vertical_guide_line;
      Guideline buttonVerticalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerticalGuideLine == null) {
        break missingId;
      }

      id = R.id.prev_button;
      Button prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.stop_button_vertical_guide_line;
      Guideline stopButtonVerticalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (stopButtonVerticalGuideLine == null) {
        break missingId;
      }

      // touchPad is typed AppCompatButton while the previous and stop buttons are plain Button, so
      // the view under touch_pad must be an AppCompatButton or a subclass of it.
      id = R.id.touch_pad;
      AppCompatButton touchPad = ViewBindings.findChildViewById(rootView, id);
      if (touchPad == null) {
        break missingId;
      }

      id = R.id.touchpad_guide_line;
      Guideline touchpadGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (touchpadGuideLine == null) {
        break missingId;
      }

      id = R.id.touchpad_text_container;
      ConstraintLayout touchpadTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (touchpadTextContainer == null) {
        break missingId;
      }

      // swipeRoot is passed twice, filling both rootView and swipeRoot.
      return new AssistPanelLayoutBinding(swipeRoot, swipeRoot, buttonHorizontalGuideLine,
          buttonVerticalGuideLine, prevButton, stopButton, stopButtonVerticalGuideLine, touchPad,
          touchpadGuideLine, touchpadTextContainer);
    }
    // Throws NullPointerException carrying the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the alert_fragment layout. inflate builds the layout
 * unattached, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * each of the nine required children by ID in a fixed order and builds the binding only when all
 * are found. The first missing one ends the search with a NullPointerException naming that
 * resource.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.alert.circle.CircleDismissView;
import com.samsung.android.watch.pptcontroller.alert.circle.SweepView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CircleDismissView circleDismissView;

  public final Guideline clockGuideLine;

  public final TextClock currentTime;

  public final ImageView icon;

  public final TextView subText;

  public final SweepView sweepView;

  public final TextView text;

  public final Guideline textGuideline;

  public final ConstraintLayout wrapUpText;

  /**
   * Stores the views as given, with no checks; the guarantee that none is null comes only from
   * bind.
   */
  public AlertFragmentBinding(ConstraintLayout rootView, CircleDismissView circleDismissView,
      Guideline clockGuideLine, TextClock currentTime, ImageView icon, TextView subText,
      SweepView sweepView, TextView text, Guideline textGuideline,
      ConstraintLayout wrapUpText) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AlertFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params can apply to the root
    // without attaching it; it must be non-null when attachToParent is true, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.alert_fragment, parent, false);
    if (attachToParent) {
      // This runs before bind, so if a required view is missing, the root is still attached to the
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertFragmentBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just
    // searched, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.circle_dismiss_view;
      CircleDismissView circleDismissView = ViewBindings.findChildViewById(rootView, id);
      if (circleDismissView == null) {
        break missingId;
      }

      id = R.id.clock_guide_line;
      Guideline clockGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (clockGuideLine == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextClock currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.sweep_view;
      SweepView sweepView = ViewBindings.findChildViewById(rootView, id);
      if (sweepView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      id = R.id.wrap_up_text;
      ConstraintLayout wrapUpText = ViewBindings.findChildViewById(rootView, id);
      if (wrapUpText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new AlertFragmentBinding((ConstraintLayout) rootView, circleDismissView,
          clockGuideLine, currentTime, icon, subText, sweepView, text, textGuideline, wrapUpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_connection_error layout to typed fields for its title, description, retry
 * button, scroll view and layout parts. inflate creates the view unattached, optionally adds it to
 * the parent, then calls bind. bind resolves six children by ID and uses the
 * SwipeDismissFrameLayout root as the swipe root. A missing child stops bind with a
 * NullPointerException naming its resource.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectionErrorBinding implements ViewBinding {
  public final SwipeDismissFrameLayout rootView;

  public final Guideline buttonGuideline;

  public final TextView description;

  public final Button retryButton;

  public final ScrollView scrollView;

  /**
   * The same object as rootView, filled from the same cast in bind.
   */
  public final SwipeDismissFrameLayout swipeRoot;

  public final TextView title;

  public final ConstraintLayout topConstraint;

  public ConnectionErrorBinding(SwipeDismissFrameLayout rootView, Guideline buttonGuideline,
      TextView description, Button retryButton, ScrollView scrollView,
      SwipeDismissFrameLayout swipeRoot, TextView title, ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.buttonGuideline = buttonGuideline;
    this.description = description;
    this.retryButton = retryButton;
    this.scrollView = scrollView;
    this.swipeRoot = swipeRoot;
    this.title = title;
    this.topConstraint = topConstraint;
  }

  @Override
  public SwipeDismissFrameLayout getRoot() {
    return rootView;
  }

  public static ConnectionErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so it happens before bind can
    // fail.
    View root = inflater.inflate(R.layout.fragment_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConnectionErrorBinding bind(View rootView) {
    int id;
    // Checks stop at the first missing view; for example, if description and title are both
    // absent, description is reported because it is searched first.
    missingId: {
      id = R.id.button_guideline;
      Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root of the wrong type throws ClassCastException
      // only if button_guideline, description, retryButton and scroll_view were all found first.
      SwipeDismissFrameLayout swipeRoot = (SwipeDismissFrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_constraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      return new ConnectionErrorBinding((SwipeDismissFrameLayout) rootView, buttonGuideline,
          description, retryButton, scrollView, swipeRoot, title, topConstraint);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

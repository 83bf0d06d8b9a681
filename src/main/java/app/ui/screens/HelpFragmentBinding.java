/*
 * Binds the help_fragment layout, rooted at a SwipeDismissFrameLayout, to typed fields for its
 * inner ConstraintLayout, its help text and its title. inflate creates the layout, optionally
 * attaches it to the parent and calls bind. bind looks up the three children in order and stops
 * with a NullPointerException naming the first one missing. The swipe root is the root view
 * itself.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpFragmentBinding implements ViewBinding {
  public final SwipeDismissFrameLayout rootView;

  public final ConstraintLayout helpFragment;

  public final TextView helpText;

  /**
   * The same object as rootView, taken from the root cast in bind.
   */
  public final SwipeDismissFrameLayout swipeRoot;

  public final TextView title;

  public HelpFragmentBinding(SwipeDismissFrameLayout rootView, ConstraintLayout helpFragment,
      TextView helpText, SwipeDismissFrameLayout swipeRoot, TextView title) {
    this.rootView = rootView;
    this.helpFragment = helpFragment;
    this.helpText = helpText;
    this.swipeRoot = swipeRoot;
    this.title = title;
  }

  @Override
  public SwipeDismissFrameLayout getRoot() {
    return rootView;
  }

  public static HelpFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HelpFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.help_fragment;
      ConstraintLayout helpFragment = ViewBindings.findChildViewById(rootView, id);
      if (helpFragment == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // A root of the wrong type fails here with ClassCastException only after help_fragment and
      // help_text were found; title is checked after this.
      SwipeDismissFrameLayout swipeRoot = (SwipeDismissFrameLayout) rootView;

      id = R.id.title;
      // The lookup searches only under rootView, so the same title ID in other layouts does not
      // interfere.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HelpFragmentBinding((SwipeDismissFrameLayout) rootView, helpFragment, helpText,
          swipeRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ready_to_connect_fragment layout to typed fields for its connect button, description
 * text and button guideline, keeping the root as a SwipeDismissFrameLayout. Inflation always goes
 * through bind, which checks the three children by id in order and throws a NullPointerException
 * naming the first one absent. swipeDismissRoot is not looked up: it is the root view itself, so
 * it and getRoot() are the same object.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

public final class ReadyToConnectFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeDismissFrameLayout rootView;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final SwipeDismissFrameLayout swipeDismissRoot;

  private ReadyToConnectFragmentBinding(@NonNull SwipeDismissFrameLayout rootView,
      @NonNull Guideline buttonGuideline, @NonNull Button connectButton,
      @NonNull TextView description, @NonNull SwipeDismissFrameLayout swipeDismissRoot) {
    this.rootView = rootView;
    this.buttonGuideline = buttonGuideline;
    this.connectButton = connectButton;
    this.description = description;
    this.swipeDismissRoot = swipeDismissRoot;
  }

  @Override
  @NonNull
  public SwipeDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadyToConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadyToConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the returned view is the layout's own root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ready_to_connect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadyToConnectFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // id is set before each search, so a break leaves it pointing at the missing child.
    missingId: {
      id = R.id.button_guideline;
      Guideline buttonGuideline = rootView.findViewById(id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.connectButton;
      Button connectButton = rootView.findViewById(id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // This cast comes after the three lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      SwipeDismissFrameLayout swipeDismissRoot = (SwipeDismissFrameLayout) rootView;

      return new ReadyToConnectFragmentBinding((SwipeDismissFrameLayout) rootView, buttonGuideline,
          connectButton, description, swipeDismissRoot);
    }
    // Turns the numeric id into its resource name, for example one ending in id/connectButton, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

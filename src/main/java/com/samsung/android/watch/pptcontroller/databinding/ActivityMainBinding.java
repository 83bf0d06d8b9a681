/*
 * Gives typed access to the main activity layout: inflate builds the layout, bind checks that its
 * root holds a FrameLayout with id view_fragment and wraps both, and a missing view stops creation
 * with an exception naming its id.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewFragment;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewFragment) {
    this.rootView = rootView;
    this.viewFragment = viewFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand keeps root as the layout's own view,
    // not the parent, so bind gets the right root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_fragment;
      FrameLayout viewFragment = rootView.findViewById(id);
      if (viewFragment == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws.
      return new ActivityMainBinding((FrameLayout) rootView, viewFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the alert activity layout: inflate builds alert_activity and bind finds the FrameLayout
 * alert_content_frame under a FrameLayout root, throwing with the resource name when that child is
 * absent.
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

public final class AlertActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout alertContentFrame;

  private AlertActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alertContentFrame) {
    this.rootView = rootView;
    this.alertContentFrame = alertContentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding to parent afterwards means bind always receives the inflated root;
    // a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.alert_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alert_content_frame;
      FrameLayout alertContentFrame = rootView.findViewById(id);
      if (alertContentFrame == null) {
        // Breaking out of the labeled block skips the return and reaches the throw, with id still
        // holding the lookup that failed.
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new AlertActivityBinding((FrameLayout) rootView, alertContentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

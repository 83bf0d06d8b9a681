/*
 * Binds the test_mouse_fragment layout: a ConstraintLayout root and one child, mousePad, found by
 * id. If that child is absent, bind throws a NullPointerException naming mouse_pad.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;

public final class TestMouseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View mousePad;

  private TestMouseFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View mousePad) {
    this.rootView = rootView;
    this.mousePad = mousePad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestMouseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestMouseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves for layout parameters; with attachToParent true it must also be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.test_mouse_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestMouseFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.mouse_pad;
      View mousePad = rootView.findViewById(id);
      if (mousePad == null) {
        break missingId;
      }

      // The root cast is the final check; a root that is not a ConstraintLayout throws
      // ClassCastException here, after mouse_pad was found.
      return new TestMouseFragmentBinding((ConstraintLayout) rootView, mousePad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

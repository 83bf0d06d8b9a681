/*
 * Binds the test_key_fragment layout, a ConstraintLayout root holding five buttons. bind looks
 * them up in the order down, left, right, start, up and stops at the first absent one, throwing a
 * NullPointerException with its resource name. The root is cast and the holder built only when all
 * five exist, so it never holds a null button.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;

public final class TestKeyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDown;

  @NonNull
  public final Button buttonLeft;

  @NonNull
  public final Button buttonRight;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final Button buttonUp;

  private TestKeyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDown,
      @NonNull Button buttonLeft, @NonNull Button buttonRight, @NonNull Button buttonStart,
      @NonNull Button buttonUp) {
    this.rootView = rootView;
    this.buttonDown = buttonDown;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.buttonStart = buttonStart;
    this.buttonUp = buttonUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestKeyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestKeyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it below.
    View root = inflater.inflate(R.layout.test_key_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestKeyFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // id follows the current lookup; a break skips the return with id naming the missing button.
    missingId: {
      id = R.id.button_down;
      Button buttonDown = rootView.findViewById(id);
      if (buttonDown == null) {
        break missingId;
      }

      id = R.id.button_left;
      Button buttonLeft = rootView.findViewById(id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      Button buttonRight = rootView.findViewById(id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = rootView.findViewById(id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.button_up;
      Button buttonUp = rootView.findViewById(id);
      if (buttonUp == null) {
        break missingId;
      }

      // The root cast is last, so a wrong root type surfaces as ClassCastException only after
      // every button was found.
      return new TestKeyFragmentBinding((ConstraintLayout) rootView, buttonDown, buttonLeft,
          buttonRight, buttonStart, buttonUp);
    }
    // For example, a layout lacking both button_start and button_up reports only id/button_start,
    // because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_circle_layout layout to typed fields. inflate creates the view tree, optionally
 * adds it to a parent, then hands the root to bind. bind looks up four required child views by ID
 * and wraps them together with the root FrameLayout. If the layout drops or renames any of these
 * IDs, bind throws a NullPointerException that names the first missing one, so the failure shows
 * when the layout is bound rather than when a field is first used.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.alert.circle.CircleClipView;
import com.samsung.android.watch.pptcontroller.alert.circle.CircleWaveView;

public final class ViewCircleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView circleButtonIconImageView;

  @NonNull
  public final ImageView circleButtonImageView;

  @NonNull
  public final CircleClipView circleButtonPressWave;

  @NonNull
  public final CircleWaveView circleButtonRingingWave;

  private ViewCircleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView circleButtonIconImageView, @NonNull ImageView circleButtonImageView,
      @NonNull CircleClipView circleButtonPressWave,
      @NonNull CircleWaveView circleButtonRingingWave) {
    this.rootView = rootView;
    this.circleButtonIconImageView = circleButtonIconImageView;
    this.circleButtonImageView = circleButtonImageView;
    this.circleButtonPressWave = circleButtonPressWave;
    this.circleButtonRingingWave = circleButtonRingingWave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the view itself when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_circle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // The code after the block reports that ID.
    missingId: {
      id = R.id.circle_button_icon_image_view;
      ImageView circleButtonIconImageView = rootView.findViewById(id);
      if (circleButtonIconImageView == null) {
        break missingId;
      }

      id = R.id.circle_button_image_view;
      ImageView circleButtonImageView = rootView.findViewById(id);
      if (circleButtonImageView == null) {
        break missingId;
      }

      id = R.id.circle_button_press_wave;
      CircleClipView circleButtonPressWave = rootView.findViewById(id);
      if (circleButtonPressWave == null) {
        break missingId;
      }

      id = R.id.circle_button_ringing_wave;
      CircleWaveView circleButtonRingingWave = rootView.findViewById(id);
      if (circleButtonRingingWave == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewCircleLayoutBinding((FrameLayout) rootView, circleButtonIconImageView,
          circleButtonImageView, circleButtonPressWave, circleButtonRingingWave);
    }
    // getResourceName turns the int ID into its readable package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

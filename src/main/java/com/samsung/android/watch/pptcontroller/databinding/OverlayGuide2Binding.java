/*
 * Binds the overlay_guide_2 layout, a ConstraintLayout with a guide image, guide text, an OK image
 * and three guidelines, to typed fields. inflate builds the tree and hands it to bind. bind checks
 * six IDs in field order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first that was not.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;

public final class OverlayGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final Guideline imageGuideline;

  /**
   * Declared as ImageView, so a layout view with this ID of a non-ImageView class makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView okButton;

  @NonNull
  public final Guideline textGuideline;

  private OverlayGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonGuideline, @NonNull ImageView guideImage,
      @NonNull TextView guideText, @NonNull Guideline imageGuideline, @NonNull ImageView okButton,
      @NonNull Guideline textGuideline) {
    this.rootView = rootView;
    this.buttonGuideline = buttonGuideline;
    this.guideImage = guideImage;
    this.guideText = guideText;
    this.imageGuideline = imageGuideline;
    this.okButton = okButton;
    this.textGuideline = textGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; with attachToParent true the parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.overlay_guide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayGuide2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups are ordered like the fields, and id is set before each so the catch-all throw
      // below can report which one failed.
      id = R.id.button_guideline;
      Guideline buttonGuideline = rootView.findViewById(R.id.button_guideline);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.guide_image;
      ImageView guideImage = rootView.findViewById(R.id.guide_image);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = rootView.findViewById(R.id.guide_text);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.image_guideline;
      Guideline imageGuideline = rootView.findViewById(R.id.image_guideline);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.ok_button;
      ImageView okButton = rootView.findViewById(R.id.ok_button);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = rootView.findViewById(R.id.text_guideline);
      if (textGuideline == null) {
        break missingId;
      }

      // The single root cast happens after every lookup, so a wrong root type surfaces as
      // ClassCastException only once all six IDs resolve.
      return new OverlayGuide2Binding((ConstraintLayout) rootView, buttonGuideline, guideImage,
          guideText, imageGuideline, okButton, textGuideline);
    }
    // If only ok_button is absent, id holds R.id.ok_button and the message ends with id/ok_button;
    // text_guideline is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the overlay_guide_1 layout, a ConstraintLayout holding a bezel image and text, a cancel
 * image and three guidelines, to final fields. inflate creates the tree and delegates to bind.
 * bind resolves six IDs in field order and builds the binding only when every lookup returns a
 * view. Otherwise it throws a NullPointerException naming the first absent ID.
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

public final class OverlayGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bezelImage;

  @NonNull
  public final TextView bezelText;

  @NonNull
  public final Guideline buttonGuideline;

  /**
   * Declared as ImageView; if the layout gives cancel_button a class that is not an ImageView,
   * bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final Guideline textGuideline;

  private OverlayGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bezelImage,
      @NonNull TextView bezelText, @NonNull Guideline buttonGuideline,
      @NonNull ImageView cancelButton, @NonNull Guideline imageGuideline,
      @NonNull Guideline textGuideline) {
    this.rootView = rootView;
    this.bezelImage = bezelImage;
    this.bezelText = bezelText;
    this.buttonGuideline = buttonGuideline;
    this.cancelButton = cancelButton;
    this.imageGuideline = imageGuideline;
    this.textGuideline = textGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is added afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.overlay_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayGuide1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break always leaves the failing ID there for
      // the error message.
      id = R.id.bezel_image;
      ImageView bezelImage = rootView.findViewById(R.id.bezel_image);
      if (bezelImage == null) {
        break missingId;
      }

      id = R.id.bezel_text;
      TextView bezelText = rootView.findViewById(R.id.bezel_text);
      if (bezelText == null) {
        break missingId;
      }

      id = R.id.button_guideline;
      Guideline buttonGuideline = rootView.findViewById(R.id.button_guideline);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.image_guideline;
      Guideline imageGuideline = rootView.findViewById(R.id.image_guideline);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = rootView.findViewById(R.id.text_guideline);
      if (textGuideline == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every ID is present.
      return new OverlayGuide1Binding((ConstraintLayout) rootView, bezelImage, bezelText,
          buttonGuideline, cancelButton, imageGuideline, textGuideline);
    }
    // With bezel_image and bezel_text found but button_guideline absent, id is
    // R.id.button_guideline and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

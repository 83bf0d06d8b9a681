/*
 * Binds the views of the overlay_guide_1 layout, a constraint layout with an image, a text, a
 * cancel button and three guidelines, into final fields. inflate creates the layout and hands its
 * root to bind, which checks each child ID in turn and either constructs the binding or throws a
 * NullPointerException naming the first absent ID.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.watch.pptcontroller.R;

/**
 * Class to hold view binding on first overlay guide
 *
 */
public final class OverlayGuideOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bezelImage;

  @NonNull
  public final TextView bezelText;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final Guideline textGuideline;

  /**
   * Assigns fields without validation; use bind or inflate to get a binding whose views have been
   * checked.
   */
  public OverlayGuideOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bezelImage, @NonNull TextView bezelText,
      @NonNull Guideline buttonGuideline, @NonNull Button cancelButton,
      @NonNull Guideline imageGuideline, @NonNull Guideline textGuideline) {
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
  public static OverlayGuideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.overlay_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayGuideOneBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order bezel_image, bezel_text, button_guideline, cancel_button,
    // image_guideline, text_guideline; a break after any failed lookup leaves id naming that view.
    missingId: {
      id = R.id.bezel_image;
      ImageView bezelImage = ViewBindings.findChildViewById(rootView, id);
      if (bezelImage == null) {
        break missingId;
      }

      id = R.id.bezel_text;
      TextView bezelText = ViewBindings.findChildViewById(rootView, id);
      if (bezelText == null) {
        break missingId;
      }

      id = R.id.button_guideline;
      Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      // The root itself is not looked up; the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new OverlayGuideOneBinding((ConstraintLayout) rootView, bezelImage, bezelText,
          buttonGuideline, cancelButton, imageGuideline, textGuideline);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

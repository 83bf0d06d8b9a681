/*
 * Binds the overlay_guide_2 layout's image, text, OK button and three guidelines to typed fields
 * of one holder. Construction goes through inflate or bind; bind walks the required IDs one by
 * one, and the first lookup that comes back null stops the walk and becomes a NullPointerException
 * carrying that ID's resource name.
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
 * Class to hold view binding on second overlay guide
 *
 */
public final class OverlayGuideTwoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it must be a ConstraintLayout or bind fails on the cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Guideline textGuideline;

  public OverlayGuideTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonGuideline, @NonNull ImageView guideImage,
      @NonNull TextView guideText, @NonNull Guideline imageGuideline, @NonNull Button okButton,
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
  public static OverlayGuideTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added to parent,
    // which must then be non-null, before bind runs.
    View root = inflater.inflate(R.layout.overlay_guide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayGuideTwoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that the code after the block can report which
    // view was absent.
    int id;
    missingId: {
      // Lookups run in this order, so with both guide_text and ok_button missing only guide_text
      // is reported.
      id = R.id.button_guideline;
      Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      return new OverlayGuideTwoBinding((ConstraintLayout) rootView, buttonGuideline, guideImage,
          guideText, imageGuideline, okButton, textGuideline);
    }
    // Reached only through a break; the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

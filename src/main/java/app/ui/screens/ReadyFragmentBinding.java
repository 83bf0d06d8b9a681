/*
 * Gives typed access to the views of the ready_fragment layout: a clock, a settings image, a ready
 * button, a touch pad button, a text container and four guidelines. inflate builds the layout and
 * delegates to bind, which resolves each required child by ID and either returns a binding or
 * throws a NullPointerException naming the first ID it could not find. readyLayout is not a
 * separate child but the root itself, so rootView and readyLayout are the same object.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.watch.pptcontroller.R;

/**
 * Class to hold view binding on ready fragment
 *
 */
public final class ReadyFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first, under ready_image; in this layout it is a Button.
   */
  @NonNull
  public final Button readyImage;

  /**
   * Same object as rootView, taken from the cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout readyLayout;

  @NonNull
  public final ImageView readySettings;

  @NonNull
  public final Guideline settingsGuideline;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final Guideline textClockGuideline;

  @NonNull
  public final Guideline textGuideline;

  /**
   * If the view found under touch_pad is not an AppCompatButton, bind throws ClassCastException at
   * the assignment rather than the missing-ID error.
   */
  @NonNull
  public final AppCompatButton touchPad;

  @NonNull
  public final Guideline touchpadGuideline;

  @NonNull
  public final ConstraintLayout touchpadTextContainer;

  public ReadyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button readyImage,
      @NonNull ConstraintLayout readyLayout, @NonNull ImageView readySettings,
      @NonNull Guideline settingsGuideline, @NonNull TextClock textClock,
      @NonNull Guideline textClockGuideline, @NonNull Guideline textGuideline,
      @NonNull AppCompatButton touchPad, @NonNull Guideline touchpadGuideline,
      @NonNull ConstraintLayout touchpadTextContainer) {
    this.rootView = rootView;
    this.readyImage = readyImage;
    this.readyLayout = readyLayout;
    this.readySettings = readySettings;
    this.settingsGuideline = settingsGuideline;
    this.textClock = textClock;
    this.textClockGuideline = textClockGuideline;
    this.textGuideline = textGuideline;
    this.touchPad = touchPad;
    this.touchpadGuideline = touchpadGuideline;
    this.touchpadTextContainer = touchpadTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is attached afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ready_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadyFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ready_image;
      Button readyImage = ViewBindings.findChildViewById(rootView, id);
      if (readyImage == null) {
        break missingId;
      }

      // The cast sits between lookups and does not change id; a root of the wrong type throws
      // ClassCastException here, before ready_settings is checked.
      ConstraintLayout readyLayout = (ConstraintLayout) rootView;

      id = R.id.ready_settings;
      ImageView readySettings = ViewBindings.findChildViewById(rootView, id);
      if (readySettings == null) {
        break missingId;
      }

      id = R.id.settings_guideline;
      Guideline settingsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (settingsGuideline == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_clock_guideline;
      Guideline textClockGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textClockGuideline == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      id = R.id.touch_pad;
      AppCompatButton touchPad = ViewBindings.findChildViewById(rootView, id);
      if (touchPad == null) {
        break missingId;
      }

      id = R.id.touchpad_guideline;
      Guideline touchpadGuideline = ViewBindings.findChildViewById(rootView, id);
      if (touchpadGuideline == null) {
        break missingId;
      }

      // Last check: if only touchpad_text_container is missing, every earlier lookup succeeds and
      // id still holds R.id.touchpad_text_container at the throw.
      id = R.id.touchpad_text_container;
      ConstraintLayout touchpadTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (touchpadTextContainer == null) {
        break missingId;
      }

      return new ReadyFragmentBinding((ConstraintLayout) rootView, readyImage, readyLayout,
          readySettings, settingsGuideline, textClock, textClockGuideline, textGuideline, touchPad,
          touchpadGuideline, touchpadTextContainer);
    }
    // Converts the ID to its package:type/entry name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

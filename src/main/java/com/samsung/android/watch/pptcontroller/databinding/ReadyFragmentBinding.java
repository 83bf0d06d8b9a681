/*
 * Inflates or wraps the ready_fragment layout and keeps typed references to its eleven named
 * views, so callers avoid repeated lookups. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order. The holder is built only when every child is present. Otherwise
 * the first id that found no view becomes a resource name in a NullPointerException, so a layout
 * that drops or renames a view fails at bind time rather than at first use. The root must be a
 * ConstraintLayout, and readyMainView is that same root object.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;

public final class ReadyFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button readyImage;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same instance
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout readyMainView;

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

  @NonNull
  public final TextView touchPad;

  @NonNull
  public final Guideline touchpadGuideline;

  @NonNull
  public final ImageView touchpadTextArrow;

  @NonNull
  public final ConstraintLayout touchpadTextContainer;

  private ReadyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button readyImage,
      @NonNull ConstraintLayout readyMainView, @NonNull ImageView readySettings,
      @NonNull Guideline settingsGuideline, @NonNull TextClock textClock,
      @NonNull Guideline textClockGuideline, @NonNull Guideline textGuideline,
      @NonNull TextView touchPad, @NonNull Guideline touchpadGuideline,
      @NonNull ImageView touchpadTextArrow, @NonNull ConstraintLayout touchpadTextContainer) {
    this.rootView = rootView;
    this.readyImage = readyImage;
    this.readyMainView = readyMainView;
    this.readySettings = readySettings;
    this.settingsGuideline = settingsGuideline;
    this.textClock = textClock;
    this.textClockGuideline = textClockGuideline;
    this.textGuideline = textGuideline;
    this.touchPad = touchPad;
    this.touchpadGuideline = touchpadGuideline;
    this.touchpadTextArrow = touchpadTextArrow;
    this.touchpadTextContainer = touchpadTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attachment is left
    // false here and done below, so the returned view stays the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ready_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadyFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // absent.
    missingId: {
      id = R.id.ready_image;
      Button readyImage = rootView.findViewById(id);
      if (readyImage == null) {
        break missingId;
      }

      // The root is cast only after ready_image is found: a missing ready_image is reported first,
      // and a root of another type then throws ClassCastException here.
      ConstraintLayout readyMainView = (ConstraintLayout) rootView;

      id = R.id.ready_settings;
      ImageView readySettings = rootView.findViewById(id);
      if (readySettings == null) {
        break missingId;
      }

      id = R.id.settings_guideline;
      Guideline settingsGuideline = rootView.findViewById(id);
      if (settingsGuideline == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextClock textClock = rootView.findViewById(id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_clock_guideline;
      Guideline textClockGuideline = rootView.findViewById(id);
      if (textClockGuideline == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = rootView.findViewById(id);
      if (textGuideline == null) {
        break missingId;
      }

      id = R.id.touch_pad;
      TextView touchPad = rootView.findViewById(id);
      if (touchPad == null) {
        break missingId;
      }

      id = R.id.touchpad_guideline;
      Guideline touchpadGuideline = rootView.findViewById(id);
      if (touchpadGuideline == null) {
        break missingId;
      }

      id = R.id.touchpad_text_arrow;
      ImageView touchpadTextArrow = rootView.findViewById(id);
      if (touchpadTextArrow == null) {
        break missingId;
      }

      id = R.id.touchpad_text_container;
      ConstraintLayout touchpadTextContainer = rootView.findViewById(id);
      if (touchpadTextContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root goes in twice, as the root and as
      // readyMainView.
      return new ReadyFragmentBinding((ConstraintLayout) rootView, readyImage, readyMainView,
          readySettings, settingsGuideline, textClock, textClockGuideline, textGuideline, touchPad,
          touchpadGuideline, touchpadTextArrow, touchpadTextContainer);
    }
    // For example, a layout without touch_pad yields a message ending in id/touch_pad, and the
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

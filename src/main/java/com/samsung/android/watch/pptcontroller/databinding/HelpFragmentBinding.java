/*
 * Holds typed references to the views of the help_fragment layout, whose root is a
 * SwipeDismissFrameLayout containing a ConstraintLayout, two TextViews and a guideline. inflate
 * builds the view tree and hands it to bind. bind looks up each required ID in turn and records
 * which one it is checking. It then either constructs the binding or throws a NullPointerException
 * naming the ID that found nothing.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

public final class HelpFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeDismissFrameLayout rootView;

  @NonNull
  public final ConstraintLayout helpFragment;

  @NonNull
  public final TextView helpText;

  /**
   * Same object as rootView, stored under a second name by bind.
   */
  @NonNull
  public final SwipeDismissFrameLayout swipeDismissRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline titleGuildline;

  private HelpFragmentBinding(@NonNull SwipeDismissFrameLayout rootView,
      @NonNull ConstraintLayout helpFragment, @NonNull TextView helpText,
      @NonNull SwipeDismissFrameLayout swipeDismissRoot, @NonNull TextView title,
      @NonNull Guideline titleGuildline) {
    this.rootView = rootView;
    this.helpFragment = helpFragment;
    this.helpText = helpText;
    this.swipeDismissRoot = swipeDismissRoot;
    this.title = title;
    this.titleGuildline = titleGuildline;
  }

  @Override
  @NonNull
  public SwipeDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding it is left to the next step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing both help_fragment and title reports only
      // help_fragment.
      id = R.id.help_fragment;
      ConstraintLayout helpFragment = rootView.findViewById(R.id.help_fragment);
      if (helpFragment == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = rootView.findViewById(R.id.help_text);
      if (helpText == null) {
        break missingId;
      }

      // The root cast sits between lookups: a missing help_fragment or help_text is reported
      // first, and only once both are found does a root of another type throw ClassCastException.
      SwipeDismissFrameLayout swipeDismissRoot = (SwipeDismissFrameLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_guildline;
      Guideline titleGuildline = rootView.findViewById(R.id.title_guildline);
      if (titleGuildline == null) {
        break missingId;
      }

      return new HelpFragmentBinding((SwipeDismissFrameLayout) rootView, helpFragment, helpText,
          swipeDismissRoot, title, titleGuildline);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, e.g.
    // ending in id/title_guildline when every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

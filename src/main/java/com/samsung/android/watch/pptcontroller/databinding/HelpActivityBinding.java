/*
 * Wraps the help_activity layout, a ConstraintLayout holding a ViewPager2 and a page indicator,
 * and keeps typed references to those views so callers never search the tree again. Both inflate
 * overloads end in bind. bind is the only caller of the private constructor. It either returns a
 * complete binding or throws a NullPointerException naming the first ID that resolved to nothing.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.indicator.widget.SeslwIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.samsung.android.watch.pptcontroller.R;

public final class HelpActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and stores it under both names.
   */
  @NonNull
  public final ConstraintLayout helpContainer;

  @NonNull
  public final ViewPager2 helpViewpager;

  @NonNull
  public final SeslwIndicator indicator;

  private HelpActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout helpContainer, @NonNull ViewPager2 helpViewpager,
      @NonNull SeslwIndicator indicator) {
    this.rootView = rootView;
    this.helpContainer = helpContainer;
    this.helpViewpager = helpViewpager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view; the add happens next, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than a missing-ID error.
      ConstraintLayout helpContainer = (ConstraintLayout) rootView;

      id = R.id.help_viewpager;
      ViewPager2 helpViewpager = rootView.findViewById(R.id.help_viewpager);
      if (helpViewpager == null) {
        break missingId;
      }

      id = R.id.indicator;
      SeslwIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      return new HelpActivityBinding((ConstraintLayout) rootView, helpContainer, helpViewpager,
          indicator);
    }
    // id holds the last ID tried; if the pager is found but the indicator is not, id is
    // R.id.indicator and the message ends with its resource name, id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

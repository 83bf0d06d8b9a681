/*
 * Binds the help_activity layout: the root ConstraintLayout, which is also exposed as
 * containerLayout, plus the ViewPager2 and the indicator found inside it. inflate creates the
 * layout, attaches it when asked and calls bind. bind throws a NullPointerException naming the
 * first of the two children it cannot find.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.indicator.widget.SeslwIndicator;
import androidx.viewpager2.widget.ViewPager2;

import com.samsung.android.watch.pptcontroller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills both from one cast.
   */
  public final ConstraintLayout containerLayout;

  public final ViewPager2 helpViewpager;

  public final SeslwIndicator indicator;

  public HelpActivityBinding(ConstraintLayout rootView, ConstraintLayout containerLayout,
      ViewPager2 helpViewpager, SeslwIndicator indicator) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.helpViewpager = helpViewpager;
    this.indicator = indicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HelpActivityBinding inflate(LayoutInflater inflater) {
    // For callers without a parent: with attachToParent false, addView is skipped, so the null
    // parent is never used.
    return inflate(inflater, null, false);
  }

  public static HelpActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HelpActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if both children exist.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.help_viewpager;
      ViewPager2 helpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (helpViewpager == null) {
        break missingId;
      }

      id = R.id.indicator;
      SeslwIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new HelpActivityBinding((ConstraintLayout) rootView, containerLayout, helpViewpager,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

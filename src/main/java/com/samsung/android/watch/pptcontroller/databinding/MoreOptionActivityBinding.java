/*
 * Binds the more_option_activity layout, a FrameLayout root that contains a second FrameLayout,
 * view_fragment, exposed as a field. Both inflate overloads end in bind, which throws a
 * NullPointerException naming view_fragment if that view is absent.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;

public final class MoreOptionActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; the root is stored under this name too.
   */
  @NonNull
  public final FrameLayout settingsActivity;

  @NonNull
  public final FrameLayout viewFragment;

  private MoreOptionActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout settingsActivity, @NonNull FrameLayout viewFragment) {
    this.rootView = rootView;
    this.settingsActivity = settingsActivity;
    this.viewFragment = viewFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreOptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreOptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // for the addView that follows.
    View root = inflater.inflate(R.layout.more_option_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreOptionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookup: a root that is not a FrameLayout throws ClassCastException, not
      // the missing-ID error.
      FrameLayout settingsActivity = (FrameLayout) rootView;

      id = R.id.view_fragment;
      FrameLayout viewFragment = rootView.findViewById(R.id.view_fragment);
      if (viewFragment == null) {
        break missingId;
      }

      return new MoreOptionActivityBinding((FrameLayout) rootView, settingsActivity, viewFragment);
    }
    // Only one ID is checked, so on this path id is always R.id.view_fragment and the message ends
    // with id/view_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

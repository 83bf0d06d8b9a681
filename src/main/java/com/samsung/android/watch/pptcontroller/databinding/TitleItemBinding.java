/*
 * Wraps the title_item layout, where the root TextView is also the title field. bind only checks
 * for null and casts, so getRoot and title return the same instance.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;

public final class TitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private TitleItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the view is added below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemBinding bind(@NonNull View rootView) {
    // Without this, a null root would pass the cast and yield a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView title = (TextView) rootView;

    return new TitleItemBinding((TextView) rootView, title);
  }
}

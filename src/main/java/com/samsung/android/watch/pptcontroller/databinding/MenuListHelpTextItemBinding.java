/*
 * Binds the menu_list_help_text_item layout, a LinearLayout root with a single TextView, through
 * the same inflate-then-bind path as the other bindings here, failing with a NullPointerException
 * if the text view is absent.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;

public final class MenuListHelpTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, kept under a second name.
   */
  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView title;

  private MenuListHelpTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListHelpTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListHelpTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the view is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.menu_list_help_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListHelpTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root of another type throws ClassCastException
      // ahead of any missing-ID check.
      LinearLayout menuContainer = (LinearLayout) rootView;

      // The title view uses the platform ID android.R.id.title, not one from the app's R, so the
      // layout must declare @android:id/title; a failure message then names android:id/title.
      id = android.R.id.title;
      TextView title = rootView.findViewById(android.R.id.title);
      if (title == null) {
        break missingId;
      }

      return new MenuListHelpTextItemBinding((LinearLayout) rootView, menuContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

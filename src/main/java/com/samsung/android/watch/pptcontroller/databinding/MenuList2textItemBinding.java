/*
 * Binds the menu_list_2text_item layout, a ConstraintLayout with a name, a sub-name and an inner
 * text container, to fields so a list item can set its text without searching the tree each time.
 * inflate creates the tree and defers to bind. bind checks three IDs in order and stops at the
 * first that findViewById cannot resolve.
 */
package com.samsung.android.watch.pptcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.R;

public final class MenuList2textItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind stores the cast root under this name as well.
   */
  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView menuSubName;

  @NonNull
  public final ConstraintLayout textContainer;

  private MenuList2textItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menuContainer, @NonNull TextView menuName,
      @NonNull TextView menuSubName, @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.menuName = menuName;
    this.menuSubName = menuSubName;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuList2textItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuList2textItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards gives both call paths the same
    // inflate step; with a null parent and attachToParent true the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.menu_list_2text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuList2textItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any ID is checked.
      ConstraintLayout menuContainer = (ConstraintLayout) rootView;

      id = R.id.menu_name;
      TextView menuName = rootView.findViewById(R.id.menu_name);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menu_sub_name;
      TextView menuSubName = rootView.findViewById(R.id.menu_sub_name);
      if (menuSubName == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so this lookup succeeds wherever
      // text_container sits in the layout's tree.
      id = R.id.text_container;
      ConstraintLayout textContainer = rootView.findViewById(R.id.text_container);
      if (textContainer == null) {
        break missingId;
      }

      return new MenuList2textItemBinding((ConstraintLayout) rootView, menuContainer, menuName,
          menuSubName, textContainer);
    }
    // If menu_name and menu_sub_name are found but text_container is not, id is
    // R.id.text_container and the message ends with id/text_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

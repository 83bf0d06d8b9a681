/*
 * Binds the fragment_bluetooth_permission_setting layout, whose root is a SwipeDismissFrameLayout,
 * to typed fields. inflate creates the layout unattached, attaches it only when attachToParent is
 * true, then calls bind. bind finds eight child views by ID in order and fails on the first absent
 * one with a NullPointerException that carries the resource name. The swipe root needs no lookup
 * because it is the root view itself.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BluetoothPermissionSettingBinding implements ViewBinding {
  public final SwipeDismissFrameLayout rootView;

  public final AppCompatButton buttonCancel;

  public final AppCompatButton buttonSettings;

  public final TextView denyPermissionDescText;

  public final ImageView denyPermissionIcon;

  public final ConstraintLayout denyPermissionLayout;

  public final ConstraintLayout denyPermissionMainLayout;

  public final TextView denyPermissionTitle;

  public final ScrollView scrollView;

  /**
   * When built through bind, this is always the same object as rootView, since bind fills both
   * from one root view.
   */
  public final SwipeDismissFrameLayout swipeRoot;

  /**
   * Takes every view as already found; it runs no null or type checks of its own.
   */
  public BluetoothPermissionSettingBinding(SwipeDismissFrameLayout rootView,
      AppCompatButton buttonCancel, AppCompatButton buttonSettings, TextView denyPermissionDescText,
      ImageView denyPermissionIcon, ConstraintLayout denyPermissionLayout,
      ConstraintLayout denyPermissionMainLayout, TextView denyPermissionTitle, ScrollView scrollView,
      SwipeDismissFrameLayout swipeRoot) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSettings = buttonSettings;
    this.denyPermissionDescText = denyPermissionDescText;
    this.denyPermissionIcon = denyPermissionIcon;
    this.denyPermissionLayout = denyPermissionLayout;
    this.denyPermissionMainLayout = denyPermissionMainLayout;
    this.denyPermissionTitle = denyPermissionTitle;
    this.scrollView = scrollView;
    this.swipeRoot = swipeRoot;
  }

  @Override
  public SwipeDismissFrameLayout getRoot() {
    return rootView;
  }

  public static BluetoothPermissionSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false; otherwise addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_bluetooth_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BluetoothPermissionSettingBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order, so if both button_cancel and button_settings are absent, the
    // error names button_cancel.
    missingId: {
      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_settings;
      AppCompatButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.deny_permission_desc_text;
      TextView denyPermissionDescText = ViewBindings.findChildViewById(rootView, id);
      if (denyPermissionDescText == null) {
        break missingId;
      }

      id = R.id.deny_permission_icon;
      ImageView denyPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (denyPermissionIcon == null) {
        break missingId;
      }

      id = R.id.deny_permission_layout;
      ConstraintLayout denyPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (denyPermissionLayout == null) {
        break missingId;
      }

      id = R.id.deny_permission_main_layout;
      ConstraintLayout denyPermissionMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (denyPermissionMainLayout == null) {
        break missingId;
      }

      id = R.id.deny_permission_title;
      TextView denyPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (denyPermissionTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root needs no search. A root of any other type throws ClassCastException here, after
      // all eight lookups have succeeded.
      SwipeDismissFrameLayout swipeRoot = (SwipeDismissFrameLayout) rootView;

      // rootView is cast a second time so that the same view fills both the rootView and swipeRoot
      // fields.
      return new BluetoothPermissionSettingBinding((SwipeDismissFrameLayout) rootView, buttonCancel,
          buttonSettings, denyPermissionDescText, denyPermissionIcon, denyPermissionLayout,
          denyPermissionMainLayout, denyPermissionTitle, scrollView, swipeRoot);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the ongoing_fragment layout so callers can use them
 * without repeated lookups. An instance comes from inflate, which builds the layout and passes its
 * root to bind, or from bind called directly on a root inflated elsewhere. bind looks up each
 * required child in a fixed order and throws a NullPointerException naming the first absent ID, so
 * a binding returned by bind has every view present. The drawer content is wrapped in its own
 * AssistPanelLayoutBinding, and drawerLayout is the same object as rootView.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.progressbar.widget.SeslwProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.drawer.WearableDrawerLayout;
import androidx.wear.widget.drawer.WearableDrawerView;

import com.samsung.android.watch.pptcontroller.R;

/**
 * Class to hold view binding on ongoing fragment
 *
 */
public final class OngoingFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; drawerLayout refers to the same object.
   */
  @NonNull
  public final WearableDrawerLayout rootView;

  @NonNull
  public final WearableDrawerView actionDrawer;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final TextClock currentTime;

  @NonNull
  public final Guideline currentTimeGuidline;

  /**
   * Binding object produced by AssistPanelLayoutBinding.bind on the drawer_content view, kept here
   * instead of the plain View.
   */
  @NonNull
  public final AssistPanelLayoutBinding drawerContent;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView ongoingCount;

  @NonNull
  public final WearableDrawerLayout drawerLayout;

  @NonNull
  public final SeslwProgressBar progressBar;

  @NonNull
  public final Guideline textGuideline;

  /**
   * Stores the given references as they are, without checks; bind is the path that verifies each
   * view exists before calling this.
   */
  public OngoingFragmentBinding(@NonNull WearableDrawerLayout rootView,
      @NonNull WearableDrawerView actionDrawer, @NonNull Guideline buttonGuideline,
      @NonNull TextClock currentTime, @NonNull Guideline currentTimeGuidline,
      @NonNull AssistPanelLayoutBinding drawerContent, @NonNull Button nextButton,
      @NonNull TextView ongoingCount, @NonNull WearableDrawerLayout drawerLayout,
      @NonNull SeslwProgressBar progressBar, @NonNull Guideline textGuideline) {
    this.rootView = rootView;
    this.actionDrawer = actionDrawer;
    this.buttonGuideline = buttonGuideline;
    this.currentTime = currentTime;
    this.currentTimeGuidline = currentTimeGuidline;
    this.drawerContent = drawerContent;
    this.nextButton = nextButton;
    this.ongoingCount = ongoingCount;
    this.drawerLayout = drawerLayout;
    this.progressBar = progressBar;
    this.textGuideline = textGuideline;
  }

  @Override
  @NonNull
  public WearableDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OngoingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params from the
    // parent without adding the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.ongoing_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OngoingFragmentBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a check breaks out it still holds the ID that was
    // not found.
    int id;
    // Any break from this labeled block skips construction and falls through to the exception
    // after it; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.action_drawer;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      WearableDrawerView actionDrawer = ViewBindings.findChildViewById(rootView, id);
      if (actionDrawer == null) {
        break missingId;
      }

      id = R.id.button_guideline;
      Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextClock currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.current_time_guidline;
      Guideline currentTimeGuidline = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeGuidline == null) {
        break missingId;
      }

      id = R.id.drawer_content;
      View drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }
      // The included drawer content is bound through AssistPanelLayoutBinding, which checks its own
      // children and throws from there if one is absent.
      AssistPanelLayoutBinding drawerContentBinding = AssistPanelLayoutBinding.bind(drawerContent);

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ongoing_count;
      TextView ongoingCount = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCount == null) {
        break missingId;
      }

      // Not looked up: the root is cast to the drawer layout type, so a root of another type fails
      // here with a ClassCastException rather than the missing-ID error.
      WearableDrawerLayout drawerLayout = (WearableDrawerLayout) rootView;

      id = R.id.progress_bar;
      SeslwProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      // This cast repeats the one above, so rootView and drawerLayout end up as one object.
      return new OngoingFragmentBinding((WearableDrawerLayout) rootView, actionDrawer,
          buttonGuideline, currentTime, currentTimeGuidline, drawerContentBinding, nextButton,
          ongoingCount, drawerLayout, progressBar, textGuideline);
    }
    // Example: if every lookup before next_button succeeds but that one returns null, id is
    // R.id.next_button here and the message ends with its full package:id/next_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

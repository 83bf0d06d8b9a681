/*
 * Collects the views of the ongoing_fragment layout, whose root is a WearableDrawerLayout with an
 * action drawer, a clock, a counter, a next button, a progress bar and three guidelines. inflate
 * builds the tree and passes it to bind. bind resolves nine IDs in a fixed order. The
 * drawer_content view goes to AssistPanelLayoutBinding.bind, so its children are reached through a
 * nested binding object. The first ID that resolves to null ends the search with a
 * NullPointerException naming it.
 */
package com.samsung.android.watch.pptcontroller.databinding;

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
import androidx.wear.widget.drawer.WearableDrawerLayout;
import androidx.wear.widget.drawer.WearableDrawerView;

import com.samsung.android.watch.pptcontroller.R;

public final class OngoingFragmentBinding implements ViewBinding {
  @NonNull
  private final WearableDrawerLayout rootView;

  @NonNull
  public final WearableDrawerView actionDrawer;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final TextClock currentTime;

  @NonNull
  public final Guideline currentTimeGuidline;

  /**
   * A nested binding built from the drawer_content view, held here instead of the view itself.
   */
  @NonNull
  public final AssistPanelLayoutBinding drawerContent;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView ongoingCount;

  /**
   * Same object as rootView, cast and stored by bind under this second name.
   */
  @NonNull
  public final WearableDrawerLayout ongoingFragment;

  @NonNull
  public final SeslwProgressBar progressBar;

  @NonNull
  public final Guideline textGuideline;

  private OngoingFragmentBinding(@NonNull WearableDrawerLayout rootView,
      @NonNull WearableDrawerView actionDrawer, @NonNull Guideline buttonGuideline,
      @NonNull TextClock currentTime, @NonNull Guideline currentTimeGuidline,
      @NonNull AssistPanelLayoutBinding drawerContent, @NonNull Button nextButton,
      @NonNull TextView ongoingCount, @NonNull WearableDrawerLayout ongoingFragment,
      @NonNull SeslwProgressBar progressBar, @NonNull Guideline textGuideline) {
    this.rootView = rootView;
    this.actionDrawer = actionDrawer;
    this.buttonGuideline = buttonGuideline;
    this.currentTime = currentTime;
    this.currentTimeGuidline = currentTimeGuidline;
    this.drawerContent = drawerContent;
    this.nextButton = nextButton;
    this.ongoingCount = ongoingCount;
    this.ongoingFragment = ongoingFragment;
    this.progressBar = progressBar;
    this.textGuideline = textGuideline;
  }

  @Override
  @NonNull
  public WearableDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OngoingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OngoingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attachToParent true therefore needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.ongoing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OngoingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break happens, it still names the view
      // just searched for.
      id = R.id.action_drawer;
      WearableDrawerView actionDrawer = rootView.findViewById(R.id.action_drawer);
      if (actionDrawer == null) {
        break missingId;
      }

      id = R.id.button_guideline;
      Guideline buttonGuideline = rootView.findViewById(R.id.button_guideline);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextClock currentTime = rootView.findViewById(R.id.current_time);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.current_time_guidline;
      Guideline currentTimeGuidline = rootView.findViewById(R.id.current_time_guidline);
      if (currentTimeGuidline == null) {
        break missingId;
      }

      id = R.id.drawer_content;
      // Fetched as a plain View because it is only passed on to the nested binding.
      View drawerContent = rootView.findViewById(R.id.drawer_content);
      if (drawerContent == null) {
        break missingId;
      }
      // An exception thrown by the nested bind does not go through missingId; it leaves this
      // method unchanged, and the later lookups do not run.
      AssistPanelLayoutBinding binding_drawerContent = AssistPanelLayoutBinding.bind(drawerContent);

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(R.id.next_button);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ongoing_count;
      TextView ongoingCount = rootView.findViewById(R.id.ongoing_count);
      if (ongoingCount == null) {
        break missingId;
      }

      // This cast follows six lookups and the nested bind, so a root of the wrong type is reported
      // as a missing ID if any of those fail first, and otherwise as ClassCastException.
      WearableDrawerLayout ongoingFragment = (WearableDrawerLayout) rootView;

      id = R.id.progress_bar;
      SeslwProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = rootView.findViewById(R.id.text_guideline);
      if (textGuideline == null) {
        break missingId;
      }

      return new OngoingFragmentBinding((WearableDrawerLayout) rootView, actionDrawer,
          buttonGuideline, currentTime, currentTimeGuidline, binding_drawerContent, nextButton,
          ongoingCount, ongoingFragment, progressBar, textGuideline);
    }
    // If every view up to progress_bar is found but text_guideline is not, id holds
    // R.id.text_guideline and the message ends with id/text_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Runs the slideshow control screen: a next button and rotary input on the main view, and a
 * peeking action drawer with previous, stop and touchpad buttons. onViewCreated builds and starts
 * the presenter before wiring any view, because the timer text and every listener call through it.
 * Resume and pause switch the presenter's updates on and off, and updateView refreshes the timer
 * and progress bar and ends a long-idle session. Back, swipe and stop leave by different paths:
 * removing the top fragment, closing the drawer, finishing the activity, or replacing this
 * fragment with the ready screen.
 */
package wrapup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.wear.widget.SwipeDismissFrameLayout;
import androidx.wear.widget.drawer.WearableDrawerLayout;
import androidx.wear.widget.drawer.WearableDrawerView;

import com.google.android.wearable.input.RotaryEncoderHelper;
import com.samsung.android.watch.pptcontroller.R;

import app.ui.screens.OngoingFragmentBinding;

import app.controller.ReadyFragment;

import touchpad.TouchpadFragment;

import com.samsung.android.watch.pptcontroller.common.listener.RepeatListener;

import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.common.util.IntentUtils;
import com.samsung.android.watch.pptcontroller.common.util.StateUtils;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import util.ScreenWakeHelper;

/**
 * All view access goes through binding, which is set in onCreateView, and every listener installed
 * in initView reads that field when it fires rather than a copy taken at setup.
 */
public class OngoingFragment extends Fragment implements OngoingView {
    /**
     * Null until onViewCreated builds the presenter; onPause, onResume and onDestroy call it
     * without a check, so they rely on the view having been created first.
     */
    public OngoingPresenter presenter;
    public OngoingFragmentBinding binding;

    /**
     * Back goes first to the topmost fragment when more than one is present, for example the
     * touchpad added on top. Next it closes the open drawer, and otherwise it finishes the
     * activity.
     */
    public OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Logger.i("back key pressed");
            // getFragments lists the fragments currently added; the last entry is treated as the
            // one on top, which after onTouchPadTouch is the touchpad.
            FragmentManager fm = getActivity().getSupportFragmentManager();
            int count = fm.getFragments().size();
            if (count > 1) {
                Fragment toHide = fm.getFragments().get(count - 1);
                // The removal is committed without a back stack entry, so the removed fragment is
                // discarded rather than kept for a later return.
                fm.beginTransaction().remove(toHide).commit();
            } else if (isDrawerOpen()) {
                // closeDrawerOrFinish repeats the open check, so on this branch it always closes
                // the drawer.
                closeDrawerOrFinish();
            }
            else {
                requireActivity().finish();
            }
        }
    };

    /**
     * A swipe on the drawer content closes the drawer if it is open, otherwise it finishes the
     * activity.
     */
    public SwipeDismissFrameLayout.Callback swipeDismissListener = new SwipeDismissFrameLayout.Callback() {
        @Override
        public void onDismissed(SwipeDismissFrameLayout layout) {
            Logger.d("dismissed");
            closeDrawerOrFinish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Does nothing beyond the superclass; presenter setup waits for onViewCreated, where the
        // view it drives exists.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = OngoingFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the timer session and drops the tick listener, then undoes the screen-on flag set
        // in onResume.
        presenter.release();
        // Opening the drawer disables the quick panel, so destroying the screen while the drawer
        // is open would otherwise leave the panel disabled.
        IntentUtils.enableExpandQuickpanel(requireActivity());
        ScreenWakeHelper.setKeepScreenOn(requireActivity(), false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with presenter.resume in onResume, so updates stop whenever this fragment is not
        // in the foreground.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the tick listener removed in onPause, and keeps the screen on while this
        // screen is visible.
        presenter.resume();
        ScreenWakeHelper.setKeepScreenOn(requireActivity(), true);
        // The announcement runs on every resume, so returning to this activity from another one
        // announces the screen again.
        getView().announceForAccessibility(
                getString(R.string.controller) + "," + getString(R.string.slideshow_progress));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the presenter registers itself through setPresenter
        new OngoingPresenterImpl(getContext(), this);
        // start must come before initView. It fetches the timer that getTimerText reads in
        // initView.
        presenter.start();
        initView();

        SamsungAnalyticsLogUtil.insertScreenView("PPT101");
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // peekDrawer puts the drawer in its partly visible peek state, from which the peek icon
        // wired below opens it fully.
        binding.actionDrawer.getController().peekDrawer();

        // enable swipe dismissal of the drawer content
        binding.drawerContent.swipeRoot.setSwipeable(true);
        // The swipe-dismiss callback below is what closes the drawer or finishes the activity.
        binding.drawerContent.swipeRoot.setBackButtonDismissible(false);
        binding.drawerContent.swipeRoot.addCallback(swipeDismissListener);

        // customize back
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Opening is handled in onDrawerOpened, while closing is detected from a settled state
        // rather than from a close hook.
        binding.drawerLayout.setDrawerStateCallback(new WearableDrawerLayout.DrawerStateCallback() {
            @Override
            public void onDrawerOpened(WearableDrawerLayout layout, WearableDrawerView view) {
                Logger.d("onDrawerOpened");
                super.onDrawerOpened(layout, view);
                view.announceForAccessibility(
                        OngoingFragment.this.getString(R.string.assist_panel)
                );
                // Paired with Bootstrap.release on drawer close, stop and destroy.
                IntentUtils.disableExpandQuickpanel(requireActivity());
                // Each opening writes two analytics entries: an event, and a screen view for the
                // drawer.
                SamsungAnalyticsLogUtil.insertEvent("PPT101", "PC1006");
                SamsungAnalyticsLogUtil.insertScreenView("PPT102");
            }

            @Override
            public void onDrawerStateChanged(WearableDrawerLayout layout, int newState) {
                super.onDrawerStateChanged(layout, newState);
                Logger.d(
                    "onDrawerStateChanged, newState: " + newState + " isOpened: " +
                    binding.actionDrawer.isOpened()
                );
                // Idle with the drawer not open counts as closed. The controller call repeats the
                // one made at the start of initView.
                if (newState == WearableDrawerView.STATE_IDLE && !binding.actionDrawer.isOpened()
                ) {
                    Logger.d("Drawer closed");
                    // Counterpart of the disable in onDrawerOpened; a drawer that settles without
                    // having opened also reaches this branch and enables the panel again.
                    IntentUtils.enableExpandQuickpanel(requireActivity());
                    binding.actionDrawer.getController().peekDrawer();
                }
            }
        });

        // The peek icon is looked up inside the drawer by the wear library's own id, then given a
        // spoken name and a click hint.
        binding.actionDrawer.findViewById(androidx.wear.R.id.ws_drawer_view_peek_icon).setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                String drawerName = OngoingFragment.this.getString(R.string.assist_panel);
                String buttonName = OngoingFragment.this.getString(R.string.button);
                String clickInstruction = OngoingFragment.this.getString(R.string.assist_panel_hint);
                AccessibilityNodeInfo.AccessibilityAction clickAction =
                        new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                clickInstruction);
                // The class name is blanked, so the content description set next, which already
                // includes the button word, is what names the icon.
                info.setClassName("");
                info.setContentDescription(drawerName + ", " + buttonName);
                // Adding ACTION_CLICK with a label attaches the hint text to the icon's click
                // action.
                info.addAction(clickAction);
            }
        });

        binding.actionDrawer.findViewById(androidx.wear.R.id.ws_drawer_view_peek_icon).setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                // Tapping the icon opens the drawer fully instead of leaving it in the peek state.
                binding.actionDrawer.getController().openDrawer();
            }
        });

        // Shows the timer text once at setup; updateView refreshes it afterwards.
        binding.ongoingCount.setText(presenter.getTimerText());

        // Direct touches go through the debounced touch listener.
        binding.nextButton.setOnTouchListener(new RepeatListener(500, (view) -> {onNextTouch(view);}));
        binding.nextButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                // A click performed through an accessibility service fires no touch, so it is
                // handled here, and only while accessibility is enabled.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    if (StateUtils.isAccessibilityEnabled(requireContext())) {
                        presenter.next();
                        SamsungAnalyticsLogUtil.insertEvent("PPT101","PC1004");
                    }
                }
            }
        });

        // The previous button mirrors next: touches go through a RepeatListener, and accessibility
        // clicks go through the delegate below, which also labels the click action.
        binding.drawerContent.prevButton.setOnTouchListener(new RepeatListener(500, (view) -> {onPreviousTouch(view);}));
        binding.drawerContent.prevButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo.AccessibilityAction clickAction =
                        new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                OngoingFragment.this.getString(R.string.previous_button_hint)
                        );
                info.addAction(clickAction);
            }
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                // Same rule as the next button's delegate: the presenter is called from the click
                // event only while accessibility is enabled.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    if (StateUtils.isAccessibilityEnabled(requireContext())) {
                        presenter.previous();
                        SamsungAnalyticsLogUtil.insertEvent("PPT102","PC1007");
                    }
                }
            }
        });

        // Stop and touchpad use plain click listeners, with no debounce.
        binding.drawerContent.stopButton.setOnClickListener((view) -> {onStopTouch(view);});
        // An accessibility click on stop or touchpad calls performClick, which runs the ordinary
        // click listener, so these delegates only label the action.
        binding.drawerContent.stopButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo.AccessibilityAction clickAction =
                        new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                OngoingFragment.this.getString(R.string.stop_button_hint)
                        );
                info.addAction(clickAction);
            }
        });

        binding.drawerContent.touchPad.setOnClickListener((view) -> {onTouchPadTouch(view);});
        binding.drawerContent.touchPad.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo.AccessibilityAction clickAction =
                        new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                OngoingFragment.this.getString(R.string.touch_pad_hint)
                        );
                info.addAction(clickAction);
            }
        });

        // The root view must hold focus to receive rotary generic-motion events.
        getView().setFocusableInTouchMode(true);
        // requestFocus succeeds only because the line above made the root focusable in touch mode;
        // in touch mode, a view that is merely focusable cannot take focus.
        getView().requestFocus();

        // Generic motion events other than scrolls skip both branches.
        getView().setOnGenericMotionListener(new View.OnGenericMotionListener() {
            public boolean onGenericMotion(View view, MotionEvent motionEvent) {
                // A negative product goes to previous, and zero or positive goes to next. For
                // example, axis 1.0 with factor 64 gives -64, which is previous. Returning false
                // leaves the event unconsumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_SCROLL) {
                    if (-RotaryEncoderHelper.getRotaryAxisValue(motionEvent)
                            * RotaryEncoderHelper.getScaledScrollFactor(requireContext()) < 0) {
                        Logger.d("rotary prev event");
                        presenter.previous();
                    } else {
                        Logger.d("rotary next event");
                        presenter.next();
                    }
                }
                return false;
            }
        });
    }

    private void onNextTouch(View view) {
        // The touch path and the accessibility-click path for next both log the same analytics
        // event.
        presenter.next();
        SamsungAnalyticsLogUtil.insertEvent("PPT101","PC1004");
    }

    private void onPreviousTouch(View view) {
        presenter.previous();
        SamsungAnalyticsLogUtil.insertEvent("PPT102","PC1007");
    }

    private void onStopTouch(View view) {
        // The session is stopped and the quick panel re-enabled before the replace is requested,
        // while this fragment is still attached and requireActivity succeeds.
        presenter.stopSession();
        IntentUtils.enableExpandQuickpanel(requireActivity());
        FragmentUtils.replaceFragment(getActivity().getSupportFragmentManager(), new ReadyFragment());
        SamsungAnalyticsLogUtil.insertEvent("PPT102","PC1008");
    }

    private void onTouchPadTouch(View it) {
        // The presenter is told first. This fragment stays added under the touchpad, so it is not
        // paused and its presenter keeps running.
        presenter.startTouchPad();
        // Added rather than replaced, so back then takes the more-than-one-fragment branch.
        FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new TouchpadFragment());
        SamsungAnalyticsLogUtil.insertEvent("PPT102","PC1009");
    }

    public final boolean isDrawerOpen() {
        // False while the binding has no drawer.
        return binding.actionDrawer != null && binding.actionDrawer.isOpened();
    }

    /**
     * Same check as isDrawerOpen, repeated inline; a null drawer also falls through to finishing
     * the activity.
     */
    public final void closeDrawerOrFinish() {
        if (binding.actionDrawer != null && binding.actionDrawer.isOpened()) {
            binding.actionDrawer.getController().closeDrawer();
        }
        else {
            requireActivity().finish();
        }
    }

    @Override
    public void setPresenter(OngoingPresenter presenter) {
        // Called by the presenter's constructor during onViewCreated; every presenter call in this
        // class reads this field.
        this.presenter = presenter;
    }

    @Override
    public void performHaptic() {
        // Runs on the root view, so getView must be non-null whenever the presenter asks for
        // haptics.
        getView().performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
    }

    @Override
    public void updateView() {
        // The timer text is refreshed on every call, whether or not the alert is enabled.
        binding.ongoingCount.setText(presenter.getTimerText());
        // The bar is shown only while the alert is enabled, and nothing here hides it again. Max
        // and progress are both in seconds.
        if (presenter.isAlertEnabled()) {
            // Both values come from the presenter unscaled, so an alert time of 600 with 150
            // seconds elapsed fills a quarter of the bar.
            binding.progressBar.setMax(presenter.getAlertTime());
            binding.progressBar.setProgress(presenter.getElapsedTime());
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // 2*60*60 = 7200 seconds. When elapsed time has run more than 7200 seconds past the last
        // activity, the session stops and the ready screen replaces this one.
        if (presenter.getElapsedTime() - presenter.getLastActivityTime() > (2 * 60 * 60)) {
            Logger.d("No activity since last two hours. Go to ready fragment.");
            // Uses the same stop-then-replace order as onStopTouch; getActivity is dereferenced,
            // so updateView must only run while the fragment is attached.
            presenter.stopSession();
            FragmentUtils.replaceFragment(getActivity().getSupportFragmentManager(), new ReadyFragment());
        }
    }


}

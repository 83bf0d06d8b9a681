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

import widget.DebouncedClickListener;

import util.Analytics;
import util.Bootstrap;
import util.ConnectionChecker;
import util.FragmentNavigator;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import util.ScreenWakeHelper;

public class WrapUpFragment extends Fragment implements WrapUpView {
    public WrapUpPresenter presenter;
    public OngoingFragmentBinding binding;

    /**
     * Back goes first to the topmost fragment when more than one is present, for example the
     * touchpad added on top. Next it closes the open drawer, and otherwise it finishes the
     * activity.
     */
    public OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void b() {
            Logger.i("back key pressed");
            FragmentManager fm = getActivity().Q();
            int count = fm.r0().size();
            if (count > 1) {
                Fragment toHide = fm.r0().get(count - 1);
                fm.l().r().o(toHide).i();
            } else if (isDrawerOpen()) {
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
        public void a(SwipeDismissFrameLayout layout) {
            Logger.d("dismissed");
            closeDrawerOrFinish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        Bootstrap.release(requireActivity());
        ScreenWakeHelper.setScreenOn(requireActivity(), false);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the tick listener removed in onPause, and keeps the screen on while this
        // screen is visible.
        presenter.resume();
        ScreenWakeHelper.setScreenOn(requireActivity(), true);
        getView().announceForAccessibility(
                getString(R.string.controller) + "," + getString(R.string.slideshow_progress));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the presenter registers itself through setPresenter
        new WrapUpPresenterImpl(getContext(), this);
        // start must come before initView. It fetches the timer that getStatusText reads in
        // initView.
        presenter.start();
        initView();

        Analytics.sendScreen("PPT101");
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        binding.actionDrawer.getController().c();

        // enable swipe dismissal of the drawer content
        binding.drawerContent.swipeDismissLayout.setSwipeable(true);
        // The swipe-dismiss callback below is what closes the drawer or finishes the activity.
        binding.drawerContent.swipeDismissLayout.e(false);
        binding.drawerContent.swipeDismissLayout.f(swipeDismissListener);

        // customize back
        requireActivity().f().a(this, backCallback);

        binding.drawerLayout.setDrawerStateCallback(new WearableDrawerLayout.DrawerStateCallback() {
            @Override
            public void b(WearableDrawerLayout layout, WearableDrawerView view) {
                Logger.d("onDrawerOpened");
                super.b(layout, view);
                view.announceForAccessibility(
                        WrapUpFragment.this.getString(R.string.assist_panel)
                );
                // Paired with Bootstrap.release on drawer close, stop and destroy.
                Bootstrap.apply(requireActivity());
                Analytics.sendEvent("PPT101", "PC1006");
                Analytics.sendScreen("PPT102");
            }

            @Override
            public void c(WearableDrawerLayout layout, int newState) {
                super.c(layout, newState);
                Logger.d(
                    "onDrawerStateChanged, newState: " + newState + " isOpened: " +
                    binding.actionDrawer.g()
                );
                // State 0 with the drawer not open counts as closed. The controller call repeats
                // the one made at the start of initView.
                if (newState == 0 && !binding.actionDrawer.g()
                ) {
                    Logger.d("Drawer closed");
                    Bootstrap.release(requireActivity());
                    binding.actionDrawer.getController().c();
                }
            }
        });

        binding.actionDrawer.getPeekIcon().setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                String drawerName = WrapUpFragment.this.getString(R.string.assist_panel);
                String buttonName = WrapUpFragment.this.getString(R.string.button);
                String clickInstruction = WrapUpFragment.this.getString(R.string.assist_panel_hint);
                AccessibilityNodeInfo.AccessibilityAction clickAction =
                        new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                clickInstruction);
                info.setClassName("");
                info.setContentDescription(drawerName + ", " + buttonName);
                info.addAction(clickAction);
            }
        });

        binding.actionDrawer.getPeekIcon().setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                binding.actionDrawer.getController().b();
            }
        });

        binding.ongoingCount.setText(presenter.getStatusText());

        // Direct touches go through the debounced touch listener.
        binding.nextButton.setOnTouchListener(new DebouncedClickListener(500, (view) -> {onNextTouch(view);}));
        binding.nextButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                // Type 1 is TYPE_VIEW_CLICKED. A click performed through an accessibility service
                // fires no touch, so it is handled here, and only while accessibility is enabled.
                if (event.getEventType() == 1) {
                    if (ConnectionChecker.isAccessibilityEnabled(requireContext())) {
                        presenter.next();
                        Analytics.sendEvent("PPT101","PC1004");
                    }
                }
            }
        });

        binding.drawerContent.previousButton.setOnTouchListener(new DebouncedClickListener(500, (view) -> {onPreviousTouch(view);}));
        binding.drawerContent.previousButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo.AccessibilityAction clickAction =
                        new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                WrapUpFragment.this.getString(R.string.previous_button_hint)
                        );
                info.addAction(clickAction);
            }
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                if (event.getEventType() == 1) {
                    if (ConnectionChecker.isAccessibilityEnabled(requireContext())) {
                        presenter.previous();
                        Analytics.sendEvent("PPT102","PC1007");
                    }
                }
            }
        });

        // Stop and touchpad use plain click listeners, with no debounce.
        binding.drawerContent.stopButton.setOnClickListener((view) -> {onStopTouch(view);});
        binding.drawerContent.stopButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo.AccessibilityAction clickAction =
                        new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                WrapUpFragment.this.getString(R.string.stop_button_hint)
                        );
                info.addAction(clickAction);
            }
        });

        binding.drawerContent.touchPadButton.setOnClickListener((view) -> {onTouchPadTouch(view);});
        binding.drawerContent.touchPadButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo.AccessibilityAction clickAction =
                        new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                WrapUpFragment.this.getString(R.string.touch_pad_hint)
                        );
                info.addAction(clickAction);
            }
        });

        // The root view must hold focus to receive rotary generic-motion events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnGenericMotionListener(new View.OnGenericMotionListener() {
            public boolean onGenericMotion(View view, MotionEvent motionEvent) {
                // Action 8 is ACTION_SCROLL. A negative product goes to previous, and zero or
                // positive goes to next. For example, axis 1.0 with factor 64 gives -64, which is
                // previous. Returning false leaves the event unconsumed.
                if (motionEvent.getAction() == 8) {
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
        presenter.next();
        Analytics.sendEvent("PPT101","PC1004");
    }

    private void onPreviousTouch(View view) {
        presenter.previous();
        Analytics.sendEvent("PPT102","PC1007");
    }

    private void onStopTouch(View view) {
        presenter.stopWrapUp();
        Bootstrap.release(requireActivity());
        FragmentNavigator.replace(getActivity().Q(), new ReadyFragment());
        Analytics.sendEvent("PPT102","PC1008");
    }

    private void onTouchPadTouch(View it) {
        presenter.startTouchPad();
        // Added rather than replaced, so back then takes the more-than-one-fragment branch.
        FragmentNavigator.add(getActivity().Q(), new TouchpadFragment());
        Analytics.sendEvent("PPT102","PC1009");
    }

    public final boolean isDrawerOpen() {
        // False while the binding has no drawer.
        return binding.actionDrawer != null && binding.actionDrawer.g();
    }

    public final void closeDrawerOrFinish() {
        if (binding.actionDrawer != null && binding.actionDrawer.g()) {
            binding.actionDrawer.getController().a();
        }
        else {
            requireActivity().finish();
        }
    }

    @Override
    public void setPresenter(WrapUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void performHaptic() {
        getView().performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
    }

    @Override
    public void updateView() {
        binding.ongoingCount.setText(presenter.getStatusText());
        // The bar is shown only while the alert is enabled, and nothing here hides it again. Max
        // and progress are both in seconds.
        if (presenter.isAlertEnabled()) {
            binding.progressBar.setMax(presenter.getAlertTime());
            binding.progressBar.setProgress(presenter.getElapsedTime());
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // 2*60*60 = 7200 seconds. When elapsed time has run more than 7200 seconds past the last
        // activity, the session stops and the ready screen replaces this one.
        if (presenter.getElapsedTime() - presenter.getLastActivityTime() > (2 * 60 * 60)) {
            Logger.d("No activity since last two hours. Go to ready fragment.");
            presenter.stopWrapUp();
            FragmentNavigator.replace(getActivity().Q(), new ReadyFragment());
        }
    }


}

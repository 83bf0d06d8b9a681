/*
 * Drives the screen shown while a presentation runs. It shows an elapsed-time counter, an optional
 * progress bar toward the wrap-up alert, a next button, and a peeking action drawer with previous,
 * stop and touchpad entries. The layout is inflated through view binding. onViewCreated then
 * builds the presenter, which hands itself back through setPresenter, starts it, and wires up the
 * controls. Touches, accessibility clicks and rotary scrolls all end in presenter calls that
 * change the slide, and the presenter calls updateTimer on every tick. Lifecycle callbacks remove
 * and re-add the tick subscription, and the presentation is stopped when the fragment is
 * destroyed.
 */
package com.samsung.android.watch.pptcontroller.main.ongoing;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.AccessibilityDelegate;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.wear.widget.drawer.WearableDrawerLayout;
import androidx.wear.widget.drawer.WearableDrawerView;

import com.google.android.wearable.input.RotaryEncoderHelper;
import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.listener.RepeatListener;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.databinding.OngoingFragmentBinding;
import com.samsung.android.watch.pptcontroller.main.ready.ReadyFragment;
import com.samsung.android.watch.pptcontroller.main.touchpad.TouchPadFragment;

public class OngoingFragment extends Fragment implements OngoingContract.View {
    private OngoingFragmentBinding mBinding;
    private OngoingContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = OngoingFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The instance is not kept here; its constructor stores it through setPresenter, which
        // must happen before the start() call below.
        new OngoingPresenter(getContext(), this);

        // start() must come before initView, because it fetches the PresentationManager that
        // getTimerText needs. start() also calls updateTimer, which is safe because mBinding was
        // set in onCreateView.
        mPresenter.start();
        initView();

    }

    private void initView() {
        // Peeking leaves the drawer partly visible so the user can see it can be pulled open.
        mBinding.actionDrawer.getController().peekDrawer();
        mBinding.ongoingFragment.setDrawerStateCallback(
                new WearableDrawerLayout.DrawerStateCallback() {
                    @Override
                    public void onDrawerOpened(WearableDrawerLayout layout,
                                               WearableDrawerView drawerView) {
                        Logger.d("onDrawerOpened");
                        super.onDrawerOpened(layout, drawerView);
                        drawerView.announceForAccessibility(getString(R.string.assist_panel));
                        SamsungAnalyticsLogUtil.insertEvent(
                                "PPT101", "PC1006");
                    }
                });
        // Adds a spoken hint to the drawer's click action, so screen-reader users hear what
        // opening it does.
        mBinding.actionDrawer.setAccessibilityDelegate(
                new AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host,
                                                                  AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        AccessibilityNodeInfo.AccessibilityAction action = new
                                AccessibilityNodeInfo.AccessibilityAction(
                                        AccessibilityNodeInfo.ACTION_CLICK,
                                        getString(R.string.assist_panel_hint));

                        info.addAction(action);
                    }
                });

        mBinding.ongoingCount.setText(mPresenter.getTimerText());

        mBinding.nextButton.setOnTouchListener(new RepeatListener(500, view -> {
            mPresenter.onClickNext();
            SamsungAnalyticsLogUtil.insertEvent("PPT101", "PC1004");
        }));

        // When an accessibility click event is populated for this button, next is triggered here
        // too, so it also responds to clicks that do not arrive through the touch listener above.
        mBinding.nextButton.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    mPresenter.onClickNext();
                    SamsungAnalyticsLogUtil.insertEvent("PPT101", "PC1004");
                }
            }
        });

        mBinding.drawerContent.prevButton.setOnTouchListener(new RepeatListener(
                500, view -> {
            mPresenter.onClickPrevious();
            SamsungAnalyticsLogUtil.insertEvent("PPT102", "PC1007");
        }));

        // Previous gets the same pair of handlers as next: a spoken click hint plus a click
        // trigger from the accessibility event.
        mBinding.drawerContent.prevButton.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo.AccessibilityAction action = new
                        AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        getString(R.string.previous_button_hint));
                info.addAction(action);
            }

            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    mPresenter.onClickPrevious();
                    SamsungAnalyticsLogUtil.insertEvent("PPT102", "PC1007");
                }
            }
        });

        // The presenter stops the presentation before the Ready screen takes this fragment's
        // place.
        mBinding.drawerContent.stopButton.setOnClickListener(view -> {
            mPresenter.onClickStop();
            FragmentUtils.replaceFragment(getActivity().getSupportFragmentManager(),
                    new ReadyFragment());
            SamsungAnalyticsLogUtil.insertEvent("PPT102", "PC1008");
        });

        mBinding.drawerContent.stopButton.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo.AccessibilityAction action = new
                        AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        getString(R.string.stop_button_hint));
                info.addAction(action);
            }
        });

        // Unlike stop, the touchpad screen is opened with addFragment rather than replaceFragment.
        mBinding.drawerContent.touchpadTextContainer.setOnClickListener(view  -> {
            mPresenter.onClickTouchpad();
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                    new TouchPadFragment());
            SamsungAnalyticsLogUtil.insertEvent("PPT102", "PC1009");
        });

        mBinding.drawerContent.touchpadTextContainer.setAccessibilityDelegate(
                new AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(
                            View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        AccessibilityNodeInfo.AccessibilityAction action = new
                                AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                getString(R.string.touch_pad_hint));
                        info.addAction(action);
                    }
                });

        // Rotary input arrives as generic motion events sent to the focused view, so the root view
        // takes focus before the listener is attached.
        getView().requestFocus();
        getView().setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_SCROLL) {
                    // The axis value is negated and scaled. For example, an axis value of 1.0 with
                    // a positive scale factor gives a negative duration and goes to the previous
                    // slide, while -1.0 goes to the next. A value of exactly zero also counts as
                    // next.
                    float duration = -RotaryEncoderHelper.
                            getRotaryAxisValue(event) * RotaryEncoderHelper.
                            getScaledScrollFactor(requireContext());
                    if (duration < 0) {
                        Logger.d("rotary prev event");
                        mPresenter.onClickPrevious();
                    } else {
                        Logger.d("rotary next event");
                        mPresenter.onClickNext();
                    }
                }
                // Returning false leaves the scroll event unconsumed, so other handlers can still
                // see it.
                return false;
            }
        });
    }

    @Override
    public void updateTimer() {
        // The counter text is refreshed on every tick, and the same text is sent to analytics.
        mBinding.ongoingCount.setText(mPresenter.getTimerText());

        // The bar appears only when the alert is enabled, and nothing here hides it again. Its
        // maximum is the alert time, for example 30 times 60, or 1800, and its progress is the
        // elapsed time.
        if (mPresenter.isAlertEnabled()) {
            mBinding.progressBar.setMax(mPresenter.getAlertTime());
            mBinding.progressBar.setProgress(mPresenter.getElaspsedTime());
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }
        SamsungAnalyticsLogUtil.sendEventLog("PPT101", "PC1005",
            mPresenter.getTimerText());
    }

    @Override
    public void performHapticFeedback() {
        // getView() is non-null only while the view exists, so this must be called between
        // onCreateView and view destruction.
        getView().performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes to ticks again after a pause, so the counter continues while the screen is
        // visible.
        mPresenter.resume();
        getView().announceForAccessibility(getString(R.string.controller) + "," +
                getString(R.string.slideshow_progress));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the tick listener stops updateTimer calls while the screen is not in the
        // foreground.
        mPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the fragment stops the presentation and drops the tick listener through the
        // presenter.
        mPresenter.finish();
    }

    @Override
    public void setPresenter(@NonNull OngoingContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

/*
 * Shows a touchpad that turns finger input into mouse pointer actions, along with the presentation
 * timer and an optional wrap-up progress bar. The presenter is created in onCreate and started
 * once the binding exists. Touches are forwarded to the presenter while the pad swaps between its
 * idle and pressed looks. A swipe-dismiss callback restores the idle look on cancel and goes back
 * on dismiss. Resume disables the quick panel and subscribes to timer ticks, pause unsubscribes,
 * and destroy re-enables the quick panel.
 */
package com.samsung.android.watch.pptcontroller.main.touchpad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.util.IntentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.databinding.TouchpadFragmentBinding;

public class TouchPadFragment extends Fragment implements TouchPadContract.View {
    private TouchPadContract.Presenter mPresenter;
    private TouchpadFragmentBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded because the presenter's constructor calls setPresenter, which is
        // the only place mPresenter is assigned.
        new TouchPadPresenter(getContext(), this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = TouchpadFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow onCreateView, since start calls initView or updateTimer, and both use
        // mBinding.
        mPresenter.start();
        mBinding.swipeDismissRoot.addCallback(new SwipeDismissFrameLayout.Callback() {
            // Restores the idle look, which the touch listener's ACTION_DOWN or ACTION_CANCEL
            // branch may have left in its pressed state.
            @Override
            public void onSwipeCanceled(SwipeDismissFrameLayout layout) {
                super.onSwipeCanceled(layout);
                Logger.d("cancel swipe touchpad");
                mBinding.touchpadContainer.setVisibility(android.view.View.VISIBLE);
                mBinding.touchpadBg.setVisibility(android.view.View.INVISIBLE);
            }

            @Override
            public void onDismissed(SwipeDismissFrameLayout layout) {
                super.onDismissed(layout);
                Logger.d("Touchpad view is swiped to dismiss");
                // The layout is hidden before the back press so the swiped-away content isn't
                // drawn while the screen is popped.
                layout.setVisibility(android.view.View.GONE);
                requireActivity().onBackPressed();
            }
        });
        setTouchListener();
    }

    private void setTouchListener() {
        // Down shows the pressed background and sets the pointer. Up restores the idle look and
        // may click. Moves forward coordinates. Returning false lets the view's own onTouchEvent
        // still run.
        mBinding.touchpadContainer.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // get the coordinates of the touched point
                    mPresenter.onActionDown(event.getX(), event.getY());
                    mBinding.touchpadContainer.setVisibility(android.view.View.GONE);
                    mBinding.touchpadBg.setVisibility(android.view.View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    mBinding.touchpadContainer.setVisibility(android.view.View.VISIBLE);
                    mBinding.touchpadBg.setVisibility(android.view.View.INVISIBLE);
                    mPresenter.onActionUp();
                    break;
                // Keeps the pressed look on cancel; the swipe callbacks decide whether to restore
                // it.
                case MotionEvent.ACTION_CANCEL:
                    mBinding.touchpadContainer.setVisibility(android.view.View.GONE);
                    mBinding.touchpadBg.setVisibility(android.view.View.VISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // get the coordinates of move events
                    mPresenter.onActionMove(event.getX(), event.getY());
                    break;

            }
            return false;
        });
    }

    @Override
    public void onResume() {
        Logger.d("onResume");
        super.onResume();
        // The quick panel stays disabled while the screen is in front and is re-enabled only in
        // onDestroy, not in onPause.
        IntentUtils.disableExpandQuickpanel(requireActivity());
        // Resets the visuals in case the screen was paused in the middle of a touch.
        resumeTouchpadView();
        mPresenter.resume();
        getView().announceForAccessibility(getString(R.string.mouse_control));
    }

    @Override
    public void onPause() {
        Logger.d("onPause");
        super.onPause();
        mPresenter.pause();
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy");
        IntentUtils.enableExpandQuickpanel(requireActivity());
        super.onDestroy();
        // Drops the tick listener again during destroy, in addition to the call in onPause.
        mPresenter.pause();
    }

    @Override
    public void setPresenter(TouchPadContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Hides the timer and progress bar until a presentation is ongoing; updateTimer makes them
     * visible again.
     */
    public void initView() {
        mBinding.progressBar.setVisibility(android.view.View.INVISIBLE);
        mBinding.touchpadOngoingTime.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void updateTimer() {
        mBinding.touchpadOngoingTime.setText(mPresenter.getTimerText());
        // Shown again in case initView hid it before the presentation started.
        mBinding.touchpadOngoingTime.setVisibility(android.view.View.VISIBLE);

        // The bar's max is the alert time in minutes times 60, so a 30-minute setting gives 1800.
        // Progress is the manager's elapsed time on that scale. Nothing here hides the bar again
        // once the alert is turned off.
        if (mPresenter.isAlertEnabled()) {
            mBinding.progressBar.setVisibility(android.view.View.VISIBLE);
            mBinding.progressBar.setMax(mPresenter.getAlertTime());
            mBinding.progressBar.setProgress(mPresenter.getElaspsedTime());
        }
    }

    private void resumeTouchpadView() {
        mBinding.touchpadContainer.setVisibility(android.view.View.VISIBLE);
        mBinding.touchpadBg.setVisibility(android.view.View.INVISIBLE);
    }
}

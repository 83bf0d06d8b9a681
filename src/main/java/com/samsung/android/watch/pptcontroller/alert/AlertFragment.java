/*
 * Shows the wrap-up alert and forwards every user and lifecycle event to its presenter, which
 * decides what the screen does. The presenter must be attached through setPresenter before the
 * fragment is created, because onCreateView uses it without a null check. On creation it wires the
 * dismiss-circle and sweep callbacks, renders the configured time and starts the alert. Rotary
 * scrolls reach the presenter through a generic-motion listener. The presenter calls back into the
 * view methods to drive the animations, the keep-screen-on flag and finishing the host activity.
 */
package com.samsung.android.watch.pptcontroller.alert;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.wearable.input.RotaryEncoderHelper;
import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.alert.circle.CircleDismissView;
import com.samsung.android.watch.pptcontroller.alert.circle.SweepView;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.databinding.AlertFragmentBinding;

import java.util.Optional;

public class AlertFragment extends Fragment implements AlertContract.View {

    /**
     * Set only through setPresenter; every callback below dereferences it.
     */
    private AlertContract.Presenter mPresenter;
    private AlertFragmentBinding mBinding;

    public static AlertFragment newInstance() {
        return new AlertFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("onCreate()");
        // start() turns the keep-screen-on flag on; if the presenter is absent, this is only
        // logged.
        if (mPresenter == null) {
            Logger.e("mPresenter is null !!");
        } else {
            mPresenter.start();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Logger.d("onCreateView()");

        // The binding is kept so later presenter callbacks can reach the circle and sweep views.
        mBinding = AlertFragmentBinding.inflate(inflater, container, false);

        // init circle dismiss view
        mBinding.circleDismissView.setOnDismissListener(() -> {
            mPresenter.onDismissButtonClicked();
        });

        mBinding.circleDismissView.setOnDismissListener(() -> {
            mPresenter.onDismissButtonClicked();
        });
        // While pressed, the presenter stops the circle animation; on release it restarts it.
        mBinding.circleDismissView.setOnPressCircleListener(
                (option -> mPresenter.onDismissButtonPressed(option)));
        mBinding.circleDismissView.setOnDragCircleListener(
                (value -> mPresenter.onDismissButtonDragged(value)));

        // init Sweep view
        mBinding.sweepView.setOnAnimationEndListener(() -> {
            mPresenter.onSweepAnimationFinished();
        });

        // For example, 90 minutes shows as 1 plus the hours label, then 30 plus the minutes label;
        // 45 shows as 45 plus the minutes label.
        if (mPresenter.getWrapupAlertTime() >= 60) {
            mBinding.text.setText(mPresenter.getWrapupAlertTime()/60 + getString(R.string.hrs_small)
                    + mPresenter.getWrapupAlertTime()%60 + getString(R.string.min_small));
        } else {
            mBinding.text.setText(mPresenter.getWrapupAlertTime() + getString(R.string.min_small));
        }
        // The accessibility text reads the displayed time, a comma, then the wrap-up message.
        mBinding.wrapUpText.setContentDescription(mBinding.text.getText()
                + "," + getString(R.string.time_to_wrap_it_up));

        // This starts the alert timeout and the vibration once the layout is inflated.
        mPresenter.startAlert();

        return mBinding.getRoot();
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus is requested so this view is the target for rotary generic-motion events.
        getView().requestFocus();
        getView().setOnGenericMotionListener(new View.OnGenericMotionListener() {
            public boolean onGenericMotion(View v, MotionEvent ev) {
                Logger.d("onGenericMotion");
                // Only rotary-encoder scrolls are consumed; any other motion returns false so it
                // is handled elsewhere.
                if (ev.getAction() == MotionEvent.ACTION_SCROLL &&
                        ev.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
                    mPresenter.onRotaryEventCallback(RotaryEncoderHelper.getRotaryAxisValue(ev));
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void setSweepAnimation() {
        // The presenter calls this from onResume, so the sweep starts one second after each
        // resume, on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(()->Optional.ofNullable(mBinding.sweepView).ifPresent(SweepView::start),
                1000L);
    }

    @Override
    public void setCircleAnimation(boolean isStart) {
        if (isStart) {
            mBinding.circleDismissView.startAnimation();
        } else {
            mBinding.circleDismissView.stopAnimation();
        }
    }

    @Override
    public void setRotaryStartAnimation() {
        // The null check guards against a binding that holds no circle view.
        Optional.ofNullable(mBinding.circleDismissView).ifPresent(CircleDismissView::rotaryStartAnimation);
    }

    @Override
    public void setRotaryCancelAnimation() {
        Optional.ofNullable(mBinding.circleDismissView).ifPresent(CircleDismissView::rotaryCancelAnimation);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
        Logger.d("onResume()");
    }

    @Override
    public void onPause() {
        Logger.d("onPause()");
        super.onPause();
        // The presenter reacts by finishing the activity, so leaving the foreground closes the
        // alert.
        mPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy()");
        // end() cancels the timers, stops the vibration and clears the keep-screen-on flag before
        // the fragment is torn down.
        mPresenter.end();
        super.onDestroy();
    }

    @Override
    public void setPresenter(AlertContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setScreenOn(boolean isOn) {
        Logger.d("setScreenOn() : " + isOn);
        if (isOn) {
            // The flag holds only while this window is visible, so the display stays on during the
            // alert.
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void terminateAlertActivity() {
        Activity activity = getActivity();
        // Dismissal can arrive from a timer or a delayed handler after the fragment has detached,
        // so a missing activity is ignored.
        if (activity == null) {
            // activity is already gone
            return;
        }

        // An analytics event is logged on each path that closes the alert here: dismiss, pause,
        // timeout and rotary.
        SamsungAnalyticsLogUtil.insertEvent(
                "PPT501", "PC5001");
        activity.finish();
    }

    @Override
    public void setDismissButtonPressEvent(Boolean isPress) {
        return;
    }

    @Override
    public void setDismissButtonDragEvent(Float value) {
        return;
    }
}

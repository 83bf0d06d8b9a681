/*
 * Shows a wrap-up alert with the configured alert time and a circular dismiss control. Dismiss,
 * press, drag and rotary input go to a WrapupPresenter, and the presenter's calls back into the
 * view are carried out here. The presenter must be set before onCreate, which calls start(), and
 * before onCreateView, which reads the alert time and calls startAlert(). The pressed flag blocks
 * animation changes while the circle is held. A ContentObserver keeps the circle's touch effect in
 * step with the global remove_animations setting until onDestroy unregisters it.
 */
package app.wrapup;

import android.app.Activity;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.ui.screens.AlertFragmentBinding;

import com.google.android.wearable.input.RotaryEncoderHelper;
import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.alert.circle.CircleDismissView;
import com.samsung.android.watch.pptcontroller.alert.circle.SweepView;

import java.util.Optional;

import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class WrapupFragment extends Fragment implements WrapupView {
    public AlertFragmentBinding binding;
    public WrapupPresenter presenter;
    /**
     * True while the dismiss circle is held. applyAnimation returns early while it is set, and
     * onResume clears it.
     */
    public boolean pressed;

    /**
     * Runs on the main looper when remove_animations changes. It turns the touch effect off for 1
     * and on for any other value, as onCreateView does at start.
     */
    public final ContentObserver settingsObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            int animationsRemoved = Settings.Global.getInt(getContext().getContentResolver(), "remove_animations", 0);
            if(animationsRemoved==1){
                binding.circleDismissView.setTouchEffectState(false);
            }else{
                binding.circleDismissView.setTouchEffectState(true);
            }
        }
    };

    private void onDismiss() {
        presenter.onDismiss();
        SamsungAnalyticsLogUtil.insertEvent("PPT501", "PC5001");
    }

    private void onPressChanged(Boolean isPress) {
        presenter.setDismissPressed(isPress);
    }

    private void onDragChanged(Float progress) {
        presenter.onCircleDragged(progress);
    }

    private void startAnimation() {
        presenter.setAnimating(true);
    }

    public static WrapupFragment newInstance() {
        return new WrapupFragment();
    }

    @Override
    public void setDismissButtonPressed(Boolean isPress) {
        Logger.i("setDismissButtonPressEvent(), isPressed: " + isPress);

        // Clearing pressed before the presenter call lets the restart on release reach
        // applyAnimation.
        if (!isPress) {
            pressed = false;
        }

        presenter.setAnimating(!isPress);
        // Set only after the stop request, so a press still stops the animation before further
        // changes are blocked.
        pressed = isPress;
        binding.circleDismissView.setAlpha(1.0f);
    }

    public final void applyAnimation(boolean startAnimation) {
        Logger.i("setAnimationControl(), startAnimation: " + startAnimation + ", mIsPressed: " + pressed);

        if (pressed) {
            return;
        }

        updateSweep(startAnimation);
        updateCircle(startAnimation);
    }

    @Override
    public void setPresenter(WrapupPresenter presenter) {
        this.presenter = presenter;
    }

    public final void updateSweep(boolean startAnimation) {
        // Applies the static start or stop method to the sweep view, only if the binding has one.
        Optional.ofNullable(binding.sweepView).ifPresent(startAnimation ? WrapupFragment::startSweep : WrapupFragment::stopSweep);
    }

    public final void updateCircle(boolean startAnimation) {
        CircleDismissView circleDismissView = binding.circleDismissView;
        if (startAnimation) {
            circleDismissView.startAnimation();
        } else {
            circleDismissView.stopAnimation();
        }
    }

    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.finish();
    }

    public static void startSweep(SweepView view) {
        view.start();
    }

    public static void stopSweep(SweepView view) {
        view.stop();
    }

    @Override
    public void hideCircle() {
        Optional.ofNullable(binding.circleDismissView).ifPresent(CircleDismissView::cancelPress);
    }

    @Override
    public void setAnimationControl(boolean startAnimation) {
        applyAnimation(startAnimation);
    }

    @Override
    public void scheduleAnimation() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Starts the animation through the presenter 800 ms later on the main thread. resume()
        // triggers this from onResume.
        handler.postDelayed(this::startAnimation, 800);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i("onCreate()");
        if (presenter == null) {
            Logger.e("mPresenter is null !!");
            return;
        }
        presenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i("onCreateView()");
        binding = AlertFragmentBinding.inflate(inflater, container, false);
        binding.circleDismissView.setOnDismissListener(this::onDismiss);
        binding.circleDismissView.setOnPressCircleListener(this::onPressChanged);
        binding.circleDismissView.setOnDragCircleListener(this::onDragChanged);

        // The time is in minutes. For example, 90 shows as 1 plus the hours suffix, then 30 plus
        // the minutes suffix, while 45 shows as 45 plus the minutes suffix.
        if (presenter.getWrapupAlertTime() >= 60) {
            binding.text.setText(presenter.getWrapupAlertTime() / 60 + getString(R.string.hrs_small) + presenter.getWrapupAlertTime() % 60 + getString(R.string.min_small));
        } else {
            binding.text.setText(presenter.getWrapupAlertTime() + getString(R.string.min_small));
        }
        binding.wrapUpText.setContentDescription(binding.text.getText() + "," + getString(R.string.time_to_wrap_it_up));
        presenter.startAlert();
        int animationsRemoved = Settings.Global.getInt(getContext().getContentResolver(), "remove_animations", 0);
        if(animationsRemoved==1){
            binding.circleDismissView.setTouchEffectState(false);
        }else{
            binding.circleDismissView.setTouchEffectState(true);
        }

        // notifyForDescendants is false, so only this exact setting URI fires the observer.
        requireContext().getContentResolver().registerContentObserver(Settings.Global.getUriFor("remove_animations"), false, settingsObserver);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        Logger.i("onDestroy()");
        // Pairs with the registration in onCreateView. presenter.release() then cancels the
        // presenter's timers and any pending rotary idle check.
        requireContext().getContentResolver().unregisterContentObserver(settingsObserver);
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Logger.i("onPause()");
        super.onPause();
        // The presenter finishes the activity here, so leaving the screen ends the alert.
        presenter.onPause();
    }

    @Override
    public void setScreenOn(boolean screenOn) {
        Logger.i("setScreenOn() : " + screenOn);
        if (screenOn) {
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            presenter.setAnimating(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts with the circle not held, so the scheduled animation is not blocked.
        pressed = false;
        presenter.resume();
        Logger.i("onResume()");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view takes focus so that generic motion events, such as rotary scrolls, can
        // reach its listener.
        getView().requestFocus();
        getView().setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                Logger.i("onGenericMotion");
                // Only scroll actions from a rotary encoder are consumed and passed on with their
                // axis value. Any other event returns false, so normal handling continues.
                if (event.getAction() != MotionEvent.ACTION_SCROLL || !event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
                    return false;
                } else {
                    presenter.onRotaryScrolled(RotaryEncoderHelper.getRotaryAxisValue(event));
                    return true;
                }
            }
        });
    }

    @Override
    public void setDragProgress(Float progress) {
    }

    @Override
    public void showCircle() {
        Optional.ofNullable(binding.circleDismissView).ifPresent(CircleDismissView::startPress);
    }
}

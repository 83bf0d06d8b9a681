/*
 * Shows a five-minute countdown while waiting for a device to connect, with a progress bar, the
 * name from the presenter and a cancel button. createView builds a WaitingPresenter and starts it,
 * and the presenter calls back startTimer and setScreenOn. Later the presenter calls finishView or
 * showReadyView when waiting ends. onDestroyView stops the presenter and cancels the timer, and
 * the timer's own end presses back to close the screen.
 */
package com.samsung.android.watch.pptcontroller.main.readytoconnect;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.wear.activity.ConfirmationActivity;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.customview.SwipeDismissBaseFragment;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.databinding.WaitingFragmentBinding;
import com.samsung.android.watch.pptcontroller.main.ready.ReadyFragment;

public class WaitingFragment extends SwipeDismissBaseFragment implements WaitingContract.View {
    private WaitingFragmentBinding mBinding;
    private WaitingContract.Presenter mPresenter;

    /**
     * Matches the timer's 300000 ms duration at one tick per second, so the bar's max equals the
     * number of ticks.
     */
    private static final int PROGRESS_BAR_MAX_IN_SEC = 300; // seconds
    /**
     * Holds the milliseconds left at the latest tick, which getCurrentTimeText reads for the
     * spoken description.
     */
    private long getTickMin = 0L;
    private CountDownTimer mTimer;

    @Override
    protected android.view.View createView(LayoutInflater inflater, ViewGroup container) {
        mBinding = WaitingFragmentBinding.inflate(inflater, container, false);
        mPresenter = new WaitingPresenter(getContext(), this);
        // start calls back startTimer and setScreenOn here, so mBinding must already be assigned,
        // because the timer's ticks write to it.
        mPresenter.start();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getView().requestFocus();

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        getView().announceForAccessibility(getString(R.string.waiting_for_connect));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");
        mPresenter.stop();
        // mTimer is non-null here because the presenter's start, run in createView, always calls
        // startTimer.
        mTimer.cancel();
    }

    @Override
    public void setPresenter(WaitingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setScreenOn(boolean keepScreenOn) {
        Logger.d("setScreenOn() : " + keepScreenOn);

        if (keepScreenOn) {
            // The flag applies to the whole activity window, not only this fragment. That is why
            // the presenter's stop clears it again unless the screen_always_on preference is set.
            requireActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            requireActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void initView() {
        mBinding.cancelButton.setOnClickListener(v -> {
            // Cancel is treated like back, which closes this screen the same way the timer's end
            // and finishView do.
            requireActivity().onBackPressed();
            SamsungAnalyticsLogUtil.insertEvent("PPT602",
                    "PC6021");
        });
        mBinding.watchName.setText(mPresenter.getDeviceName());
        mBinding.progressBar.setMax(PROGRESS_BAR_MAX_IN_SEC);
        mBinding.waitingCount.setAccessibilityDelegate(new android.view.View.AccessibilityDelegate(){
            @Override
            public void sendAccessibilityEvent(android.view.View host, int eventType) {
                super.sendAccessibilityEvent(host, eventType);

                if(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED == eventType) {
                    // The description is rebuilt only when the countdown gains accessibility
                    // focus, so it reflects the last tick rather than updating every second.
                    host.setContentDescription(getCurrentTimeText());
                }
            }
        });
    }

    @Override
    public void startTimer() {
        getTickMin = 0;
        // Runs for 300000 ms (5 minutes) with a tick every 1000 ms. count rises by one per tick
        // and drives the progress bar against its max of 300.
        mTimer = new CountDownTimer(5*60*1000, 1000) {
            int count = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                long timer = millisUntilFinished;
                // For any value up to 300000 ms, hour is 0, so timer stays equal to
                // millisUntilFinished. For example, 125000 ms gives 125000 / 60000 = 2 minutes and
                // 125000 % 60000 = 5000, / 1000 = 5 seconds, shown as "02:05".
                long hour = timer / (1000 * 60 * 60);
                timer = timer - hour;
                getTickMin = timer;
                mBinding.waitingCount.setText(String.format("%02d:%02d",
                        timer / (1000 * 60), timer % (1000 * 60) / 1000));
                count++;
                mBinding.progressBar.setProgress(count);
            }

            @Override
            public void onFinish() {
                // Back is pressed only while the view still exists.
                if (getView() != null) {
                    requireActivity().onBackPressed();
                }
            }
        }.start();
    }

    @Override
    public void finishView() {
        requireActivity().onBackPressed();
    }

    @Override
    public void showConnectedPopup(String deviceName) {
        Logger.d("show popup view");
        String connectedText = "Connected to " + deviceName;
        Intent animIntent = new Intent(getActivity(), ConfirmationActivity.class);
        animIntent.putExtra(ConfirmationActivity.EXTRA_MESSAGE, connectedText);
        startActivity(animIntent);
    }

    @Override
    public void showReadyView() {
        Logger.d("change view to Ready view");
        // Pops the waiting screen first, then replaces the current fragment with the ready screen.
        // The activity is taken first: once popped, this fragment is detached from it.
        FragmentActivity activity = requireActivity();
        activity.onBackPressed();
        FragmentUtils.replaceFragment(
                activity.getSupportFragmentManager(),
                new ReadyFragment());
    }

    private String getCurrentTimeText() {
        String currentTime = "";
        // With getTickMin at 125000 this gives "02 minutes 05 seconds left". Before the first tick
        // getTickMin is 0, giving "00 minutes 00 seconds left".
        currentTime = String.format("%02d minutes %02d seconds left",
                getTickMin / (1000 * 60), getTickMin % (1000 * 60) / 1000);

        return currentTime;
    }
}

/*
 * Shows a five-minute pairing wait with a countdown, a progress bar and the local adapter name.
 * createView builds a WaitPresenterImpl, whose constructor binds it here and whose start calls
 * back into startTimer; onDestroyView stops the presenter and cancels that timer. Each tick stores
 * the time left in remainingMillis, which both the on-screen digits and the spoken accessibility
 * text read.
 */
package app.pairing;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import app.ui.screens.WaitingFragmentBinding;
import app.wear.SwipeDismissFragment;

import com.samsung.android.watch.pptcontroller.R;

import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

/**
 * Waiting screen with a five-minute countdown. It leaves on cancel, on timer expiry, or when the
 * presenter calls finishView.
 */
public class WaitFragment extends SwipeDismissFragment implements WaitView {

    public WaitPresenter presenter;
    public WaitingFragmentBinding binding;

    @Override
    public void setPresenter(WaitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = WaitingFragmentBinding.inflate(inflater, container, false);
        presenter = new WaitPresenterImpl(getContext(), this);
        presenter.start();
        return binding.getRoot();
    }

    public final void initView() {
        binding.cancelButton.setOnClickListener(view -> onBackClicked(view));
        // Shows the adapter name returned by getAdapterName, so the presenter must already exist.
        binding.watchName.setText(presenter.getAdapterName());
        // The maximum of 300 equals the countdown length in seconds, one progress unit per
        // one-second tick.
        binding.progressBar.setMax(5 * 60);
        binding.waitingCount.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                super.sendAccessibilityEvent(host, eventType);
                if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                    host.setContentDescription(getTimeText(WaitFragment.this));
            }
        });
    }

    @Override
    public void startTimer() {
        // Cleared first, so the spoken time reads zero minutes and zero seconds until the first
        // tick stores a value.
        remainingMillis = 0L;
        timer = new CountDownTimer(5 * 60 * 1000, 1000) {
            public int tickCount = 0;

            @Override
            public void onFinish() {
                // Back is pressed only while the view still exists; onDestroyView also cancels the
                // timer.
                if (getView() != null) {
                    requireActivity().onBackPressed(); // Back action on expired timer
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The subtracted hour count is zero for any value under one hour, so within this
                // five-minute timer the value passes through unchanged.
                millisUntilFinished -= millisUntilFinished / (60 * 60 * 1000);
                remainingMillis = millisUntilFinished;

                // Example: 299000 ms shows 04 in the first field and 59 in the second, since
                // 299000 / 60000 = 4 and 299000 % 60000 / 1000 = 59.
                binding.waitingCountHour.setText(String.format("%02d", remainingMillis / (60 * 1000)));
                binding.waitingCountMinute.setText(String.format("%02d", (remainingMillis % (60 * 1000)) / 1000));
                binding.colon.setText(":");

                // progress is scaled to 287 of the 300 maximum until the last ticks
                tickCount++;
                // Example: tickCount 150 gives 150 / 300 * 287 = 143.5, cast to 143; from
                // tickCount 299 on, the raw tick count is used instead.
                if (tickCount + 2 <= 5 * 60) {
                    binding.progressBar.setProgress((int) (((double) tickCount / (5 * 60)) * 287));
                } else {
                    binding.progressBar.setProgress(tickCount);
                }
            }
        }.start();
    }

    public long remainingMillis = 0L;
    private CountDownTimer timer;

    private void onBackClicked(View view) {
        /* Back action by cancel button click */
        requireActivity().onBackPressed();
        SamsungAnalyticsLogUtil.insertEvent("PPT602", "PC6021");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");
        // Undoes presenter.start from createView: discoverability, listeners, the countdown.
        presenter.stop();
        // timer was created by startTimer through presenter.start in createView, so it is set by
        // the time the view is destroyed.
        timer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().announceForAccessibility(getString(R.string.waiting_for_connect));
        SamsungAnalyticsLogUtil.insertScreenView("PPT602");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getView().requestFocus();
        initView();
    }

    public static String getTimeText(WaitFragment fragment) {
        return fragment.formatTimeLeft();
    }

    public final String formatTimeLeft() {
        // Example: 125000 ms gives 2 minutes and 5 seconds for the format string.
        long minutes = remainingMillis / (60 * 1000);
        long seconds = (remainingMillis % (60 * 1000)) / 1000;
        return getString(R.string.pd_minutes_pd_seconds_left, minutes, seconds);
    }

    @Override
    public void finishView() {
        requireActivity().onBackPressed();
    }
}

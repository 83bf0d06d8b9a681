/*
 * Shows a 24-hour time picker preset from the stored wrap-up alert time, where hours and minutes
 * together form a duration in minutes. On confirm it hands the total to the presenter, which saves
 * it and calls back to close the screen, then logs analytics. The presenter is built in
 * onViewCreated after the binding exists, since both the preset and the listeners touch the
 * picker.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption.wrapupalert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.picker.widget.SeslwTimePicker;

import com.samsung.android.watch.pptcontroller.R;

import app.ui.screens.SetAlertFragmentBinding;

import app.wear.SwipeDismissFragment;

import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;

public class SetAlertFragment extends SwipeDismissFragment implements SetAlertContract.View {
    private SetAlertFragmentBinding mBinding;
    private SetAlertContract.Presenter mPresenter;

    // For logging
    private String getTimeCategoryForLogging() {
        // Buckets the picked duration with inclusive bounds on the middle band: 29 gives the first
        // bucket, 30 and 60 the middle one, 61 the last.
        int time = getTotalMinutes();
        if (time < 30) {
            return "< 30 mins";
        } else if (time > 60) {
            return "> 60 mins";
        } else {
            return "30 - 60 mins";
        }
    }

    private int getTotalMinutes(){
        // Hours count as 60 minutes each, so 1 on the hour wheel and 15 on the minute wheel give
        // 75.
        return mBinding.timePicker.getHour() * 60 + mBinding.timePicker.getMinute();
    }

    @Override
    public android.view.View createView(LayoutInflater inflater, ViewGroup container) {
        mBinding = SetAlertFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void returnToWrapUpAlert() {
        // Popping via back press closes this screen and shows the wrap-up alert list again.
        requireActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        // The presenter's constructor also calls setPresenter on this fragment, so the field ends
        // up holding the same object either way.
        mPresenter = new SetAlertPresenter(requireActivity().getApplicationContext(), this);

        mBinding.timePicker.setIs24HourView(true);
        int value = mPresenter.getAlertTime();
        // Splits stored minutes back into the two wheels, for example 90 becomes hour 1 and minute
        // 30.
        mBinding.timePicker.setHour(value / 60);
        mBinding.timePicker.setMinute(value % 60);
        mBinding.timePicker.setTimePickerTitle(requireContext().getString(R.string.set_alert_for));
        mBinding.timePicker.getNumberPicker(0).setLabel(requireContext().getString(R.string.hr), true);
        mBinding.timePicker.getNumberPicker(1).setLabel(requireContext().getString(R.string.min), true);
        mBinding.timePicker.getNumberPicker(1).requestFocus();

        // Set Button accessibility information
        mBinding.timePicker.getTimePickerButton().setAccessibilityDelegate(new android.view.View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(android.view.View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo.AccessibilityAction setTime =
                        new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK, getString(R.string.set_time));
                info.addAction(setTime);
            }
        });

        mBinding.timePicker.setOnTimeChangedListener(new SeslwTimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(SeslwTimePicker view, int hourOfDay, int minute) {
                int time = getTotalMinutes();
                // Keeps the confirm button off while the picked total is 0, so a zero-minute alert
                // cannot be saved after a change.
                mBinding.timePicker.getTimePickerButton().setEnabled(time != 0);
            }
        });
        mBinding.timePicker.getTimePickerButton().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Saving also triggers returnToWrapUpAlert through the presenter, so the log calls
                // below run as the screen is leaving.
                mPresenter.setCustomAlertTime(getTotalMinutes());
                // Logging
                String category = getTimeCategoryForLogging();
                SamsungAnalyticsLogUtil.sendEventLog("PPT402", "PC4021", category);
                SamsungAnalyticsLogUtil.insertEvent("PPT402", "PC4022");
            }
        });

        mBinding.timePicker.getTimePickerButton().setSelected(false);
        mPresenter.start();
        SamsungAnalyticsLogUtil.insertScreenView("PPT402");
    }

    @Override
    public void setPresenter(SetAlertContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

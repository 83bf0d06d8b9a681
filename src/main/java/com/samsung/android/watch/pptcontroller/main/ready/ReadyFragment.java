/*
 * Shows the ready-to-present screen and turns its three taps into presenter calls and screen
 * changes. onViewCreated builds a ReadyPresenter, which registers itself through setPresenter,
 * starts it and then wires the listeners. Each listener first lets the presenter act, by playing
 * haptic feedback, starting the presentation or calling back showMoreOptions. It then swaps
 * fragments where needed and records an analytics event. Accessibility delegates give the start
 * and touchpad targets spoken click labels, and onResume announces the screen.
 */
package com.samsung.android.watch.pptcontroller.main.ready;

import android.content.Intent;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.databinding.ReadyFragmentBinding;
import com.samsung.android.watch.pptcontroller.main.moreoption.MoreOptionActivity;
import com.samsung.android.watch.pptcontroller.main.ongoing.OngoingFragment;
import com.samsung.android.watch.pptcontroller.main.touchpad.TouchPadFragment;

public class ReadyFragment extends Fragment implements ReadyContract.View{

    private ReadyContract.Presenter mPresenter;
    private ReadyFragmentBinding mBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Logger.d("Create Ready View");
        // The binding is kept in a field because initView, called later from onViewCreated,
        // reaches the views through it.
        mBinding = ReadyFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void showMoreOptions() {
        // Called back by the presenter's onMoreOptionClicked after its optional haptic feedback,
        // so settings taps open MoreOptionActivity by way of the presenter.
        Intent intent = new Intent(getContext(), MoreOptionActivity.class);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The instance is not stored here: the ReadyPresenter constructor calls setPresenter,
        // which fills mPresenter before start runs on the next line. start must come before
        // initView, since onClickStart uses the PresentationManager that start fetches.
        new ReadyPresenter(getContext(), this);
        mPresenter.start();
        initView();
    }

    private void initView() {
        mBinding.readyImage.setOnClickListener(v -> {
            mPresenter.onClickStart();
            // Start replaces this screen with OngoingFragment, while the touchpad below goes
            // through addFragment instead.
            FragmentUtils.replaceFragment(getActivity().getSupportFragmentManager(),
                    new OngoingFragment());
            SamsungAnalyticsLogUtil.insertEvent("PPT001_F", "PC0001");
        });
        mBinding.readyImage.setAccessibilityDelegate(new View.AccessibilityDelegate(){
            @Override
            public void onInitializeAccessibilityNodeInfo(View host,
                                                          AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Labels the existing click action, so a screen reader speaks this label as what
                // activating the image does; the touchpad target below gets the same treatment.
                info.addAction(new AccessibilityNodeInfo
                        .AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK,
                        "start slideshow."));
            }
        });
        mBinding.touchpadTextContainer.setOnClickListener(v -> {
            mPresenter.onClickTouchpad();
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                    new TouchPadFragment());
            SamsungAnalyticsLogUtil.insertEvent("PPT001_F", "PC0002");
        });
        mBinding.touchpadTextContainer.setAccessibilityDelegate(new View.AccessibilityDelegate(){
            @Override
            public void onInitializeAccessibilityNodeInfo(View host,
                                                          AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfo
                        .AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK,
                        "open touchpad."));
            }
        });
        mBinding.readySettings.setOnClickListener(v -> {
            mPresenter.onMoreOptionClicked();
            SamsungAnalyticsLogUtil.insertEvent("PPT001_F", "PC0003");
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.d("onResume");

        // Joins the controller and slideshow_ready strings with a comma and announces them each
        // time the screen resumes, not only when it is first created.
        getView().announceForAccessibility(getString(R.string.controller) + "," +
                getString(R.string.slideshow_ready));
    }

    @Override
    public void performHapticFeedback() {
        // Uses the root view, so it works only while the fragment's view exists; the presenter
        // calls it only when StateUtils reports haptic feedback enabled.
        getView().performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
    }

    @Override
    public void setPresenter(ReadyContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

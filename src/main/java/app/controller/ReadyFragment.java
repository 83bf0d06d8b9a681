/*
 * Shows the controller's ready screen, with three tappable elements that start a slideshow, open
 * the touch pad or open more options. When the view is created, a ReadyPresenterImpl is built,
 * registers itself here through setPresenter, and is started. Only then are the click listeners
 * wired. Each click goes to the presenter first for haptics or session work, then switches
 * fragments, then logs an analytics event. Keep-screen-on is turned on in each onResume and turned
 * off only in onDestroy.
 */
package app.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.Fragment;

import app.ui.screens.ReadyFragmentBinding;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.moreoption.MoreOptionActivity;

import touchpad.TouchpadFragment;

import wrapup.OngoingFragment;

import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import util.ScreenWakeHelper;

public class ReadyFragment extends Fragment implements ControllerView {

    /**
     * Assigned by the ReadyPresenterImpl constructor through setPresenter, not inside this class,
     * so it is null until onViewCreated runs.
     */
    public ControllerPresenter presenter;
    /**
     * Set in onCreateView; initView and the click listeners read it, so they must not run before
     * the view is inflated.
     */
    public ReadyFragmentBinding binding;

    /**
     * Opens the options screen through the presenter, which calls back showMoreOptions on this
     * fragment.
     */
    private void onMoreOptionsClicked(View v) {
        presenter.openMoreOptions();
        SamsungAnalyticsLogUtil.insertEvent("PPT001", "PC0003");
    }

    /**
     * presenter.startSlideshow uses the connection manager, which exists only after
     * presenter.start() in onViewCreated; this fragment is then swapped for OngoingFragment
     * through replaceFragment.
     */
    private void onStartSlideshowClicked(View v) {
        presenter.startSlideshow();
        FragmentUtils.replaceFragment(getActivity().getSupportFragmentManager(), new OngoingFragment());
        SamsungAnalyticsLogUtil.insertEvent("PPT001", "PC0001");
    }

    /**
     * Unlike the slideshow path, the touch pad is shown with addFragment rather than
     * replaceFragment.
     */
    private void onTouchPadClicked(View v) {
        presenter.openTouchPad();
        FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new TouchpadFragment());
        SamsungAnalyticsLogUtil.insertEvent("PPT001", "PC0002");
    }

    @Override
    public void setPresenter(ControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void vibrate() {
        getView().performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
    }

    /**
     * Must run after the presenter is set, because every listener wired here calls into it; the
     * root view takes focus when the screen appears.
     */
    public final void initView() {
        getView().setFocusable(true);
        getView().requestFocus();

        binding.readyImage.setOnClickListener(this::onStartSlideshowClicked);
        // Adds a labelled click action so screen readers speak what tapping the image does; the
        // touch pad below uses a string resource as its label.
        binding.readyImage.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, "start slideshow."));
            }
        });
        binding.touchPad.setOnClickListener(this::onTouchPadClicked);
        binding.touchPad.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, getString(R.string.touch_pad_hint)));
            }
        });
        binding.readySettings.setOnClickListener(this::onMoreOptionsClicked);
    }

    @Override
    public void showMoreOptions() {
        Intent intent = new Intent(getContext(), MoreOptionActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("Create Ready View");
        binding = ReadyFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScreenWakeHelper.setKeepScreenOn(requireActivity(), false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        ScreenWakeHelper.setKeepScreenOn(requireActivity(), true);
        getView().announceForAccessibility(getString(R.string.controller) + "," + getString(R.string.slideshow_ready));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new ReadyPresenterImpl(getContext(), this);
        presenter.start();
        initView();
        SamsungAnalyticsLogUtil.insertScreenView("PPT001");
    }
}

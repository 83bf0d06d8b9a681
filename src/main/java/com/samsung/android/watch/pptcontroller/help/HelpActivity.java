/*
 * Shows a swipeable two-page help tutorial in a ViewPager2, with a dot indicator that follows the
 * current page. onCreate inflates the binding, builds the page adapter from the guide items and
 * sets up the pager. It then starts a presenter and tells it that the help view was shown. Tapping
 * either guide page logs an analytics event and closes the activity.
 */
package com.samsung.android.watch.pptcontroller.help;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.screens.HelpActivityBinding;

import com.samsung.android.watch.pptcontroller.R;

import com.samsung.android.watch.pptcontroller.common.items.ClickableItem;

import app.ui.help.HelpContract;
import app.ui.help.HelpPresenter;
import app.ui.help.HelpView;
import app.ui.help.OverlayAdapter;

import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends FragmentActivity implements HelpView {

    public HelpActivityBinding binding;
    public HelpContract presenter;

    /**
     * Builds a new list on each call, in page order. Its size of two sets both the adapter's page
     * count and the number of indicator dots, and each item binds its click to one of the two
     * handlers below.
     */
    public final List<ClickableItem> createGuideItems() {
        List<ClickableItem> items = new ArrayList<>();
        items.add(new ClickableItem(ClickableItem.ItemType.OVERLAY_1, this::onOverlayGuide1Click));
        items.add(new ClickableItem(ClickableItem.ItemType.OVERLAY_2, this::onOverlayGuide2Click));
        return items;
    }

    /**
     * Closes the help screen after logging. The second handler differs only in its event codes.
     */
    public final void onOverlayGuide1Click() {
        Logger.d("onOverlayGuide1ClickButton");
        SamsungAnalyticsLogUtil.insertEvent("PPT702", "PC7002");
        finish();
    }

    public final void onOverlayGuide2Click() {
        Logger.d("onOverlayGuide2ClickButton");
        SamsungAnalyticsLogUtil.insertEvent("PPT703", "PC7003");
        finish();
    }

    @Override
    public void setPresenter(HelpContract presenter) {
        this.presenter = presenter;
    }

    /**
     * Reads the binding, so it must run after onCreate has inflated it. The indicator is cleared
     * first so a repeated call does not stack dots, then gets one dot per guide item. The page
     * callback moves the highlighted dot on every selection, so swiping to position 1 animates the
     * second dot.
     */
    public final void setupViewPager() {
        binding.indicator.clear();

        binding.indicator.setAnimated(true);
        for (int i = 0; i < createGuideItems().size(); i++) {
            binding.indicator.addDot();
        }
        binding.indicator.updateRotation();

        binding.helpViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                showPage(position);
            }
        });

        binding.helpViewpager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        binding.helpViewpager.setCurrentItem(0);
        binding.helpViewpager.setOffscreenPageLimit(1);
    }

    public final void showPage(int pageNumber) {
        Logger.d("page changed: " + pageNumber);
        binding.indicator.animateItemSelected(pageNumber);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HelpActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        OverlayAdapter overlayAdapter = new OverlayAdapter(createGuideItems());
        binding.helpViewpager.setAdapter(overlayAdapter);

        setupViewPager();

        presenter = new HelpPresenter(this, this);
        presenter.start();

        presenter.markHelpViewShown();
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Logger.d("onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.d("onResume");
        super.onResume();
        // Runs on every resume, so accessibility users hear the tutorial title when they come back
        // to this screen as well as when it first opens.
        binding.getRoot().announceForAccessibility(getString(R.string.tutorial));
    }
}

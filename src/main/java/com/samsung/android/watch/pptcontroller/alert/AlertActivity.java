/*
 * Hosts the wrap-up screen in alert_content_frame. On a fresh start it creates the fragment, binds
 * a new presenter to it and commits the replace. When savedInstanceState is non-null nothing is
 * added, because the fragment manager restores the fragment it held before.
 */
package com.samsung.android.watch.pptcontroller.alert;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.watch.pptcontroller.R;

import app.wrapup.WrapupFragment;
import app.wrapup.WrapupPresenterImpl;

/**
 * The wrap-up alert screen, started by the main screen when the slideshow reaches the alert time.
 */
public class AlertActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_activity);
        if (savedInstanceState == null) {
            WrapupFragment fragment = WrapupFragment.newInstance();
            // The fragment's lifecycle calls use the presenter, so it is bound before the fragment
            // is added.
            new WrapupPresenterImpl(this, fragment);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.alert_content_frame, fragment)
                    .commit();
        }
    }
}

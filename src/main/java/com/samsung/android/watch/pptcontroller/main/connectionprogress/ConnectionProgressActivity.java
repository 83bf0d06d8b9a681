/*
 * Hosts the connection progress screen. onCreate sets the layout and adds a ConnectionFragment
 * into the connection_progress container in a single committed transaction. The remaining
 * lifecycle overrides only log or pass through to the superclass.
 */
package com.samsung.android.watch.pptcontroller.main.connectionprogress;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.samsung.android.watch.pptcontroller.R;

import app.connection.ConnectionFragment;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class ConnectionProgressActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connection_progress_activity);

        // The commit runs asynchronously, so the fragment's views appear only after onCreate has
        // returned.
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        final ConnectionFragment connectionFragment = new ConnectionFragment();

        fragmentTransaction.add(R.id.connection_progress, connectionFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy()");
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        Logger.d("onNewIntent()");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        Logger.d("onRestart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        Logger.d("onResume");

        super.onResume();
    }
}

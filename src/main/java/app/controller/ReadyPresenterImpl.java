/*
 * Presenter for the ready screen: it binds itself to its view in the constructor. Each user action
 * first gives haptic feedback when the device setting allows it, then opens more options through
 * the view or starts a session on the connection manager.
 */
package app.controller;

import android.content.Context;

import app.bluetooth.BluetoothConnectionManager;

import com.samsung.android.watch.pptcontroller.common.util.StateUtils;

/**
 * connectionManager stays null until start(), so startSlideshow must not run before start().
 */
public class ReadyPresenterImpl implements ControllerPresenter {
    public BluetoothConnectionManager connectionManager;
    public Context context;
    public ControllerView view;

    /**
     * Registers itself with the view right away, so building this object is enough for the view to
     * hold its presenter.
     */
    public ReadyPresenterImpl(Context context, ControllerView view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void openTouchPad() {
        if (StateUtils.checkHapticFeedbackEnabled(context)) {
            view.vibrate();
        }
    }

    @Override
    public void openMoreOptions() {
        if (StateUtils.checkHapticFeedbackEnabled(context)) {
            view.vibrate();
        }
        view.showMoreOptions();
    }

    @Override
    public void start() {
        this.connectionManager = BluetoothConnectionManager.getInstance(this.context);
    }

    @Override
    public void startSlideshow() {
        if (StateUtils.checkHapticFeedbackEnabled(context)) {
            view.vibrate();
        }
        connectionManager.startSession();
    }

}

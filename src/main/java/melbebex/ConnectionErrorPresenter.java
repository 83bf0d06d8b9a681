/*
 * Extends Startable with detach, giving the help screen's presenter a start call and a teardown
 * call.
 */
package melbebex;

import app.mvp.Startable;

/**
 * Presenter contract for the connection help screen. The fragment calls detach from onDestroyView.
 */
public interface ConnectionErrorPresenter extends Startable {
    void detach();
}

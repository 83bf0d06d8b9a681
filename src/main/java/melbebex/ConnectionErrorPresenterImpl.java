/*
 * Registers itself with the given view during construction; start and detach do nothing, and the
 * context argument is not kept.
 */
package melbebex;

import android.content.Context;

/**
 * Presenter with no behavior. Constructing it registers it with the view through setPresenter.
 */
public class ConnectionErrorPresenterImpl implements ConnectionErrorPresenter {
    public ConnectionErrorPresenterImpl(Context context, ConnectionErrorView view) {
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }
}

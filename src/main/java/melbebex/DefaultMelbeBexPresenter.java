package melbebex;

import android.content.Context;

/**
 * Presenter with no behavior. Constructing it registers it with the view through setPresenter.
 */
public class DefaultMelbeBexPresenter implements MelbeBexPresenter {
    public DefaultMelbeBexPresenter(Context context, MelbeBexView view) {
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }
}

/*
 * Callbacks the presenter uses to lay out, reset and refresh the touchpad screen's timer widgets.
 */
package touchpad;

import app.mvp.PresenterBound;

public interface TouchpadView extends PresenterBound<TouchpadPresenter> {

    void adjustTextSize();


    void adjustGuidelines();


    void refresh();

    void initView();
}

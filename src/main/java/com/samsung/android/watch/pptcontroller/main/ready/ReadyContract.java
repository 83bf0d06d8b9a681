/*
 * Pairs the ready screen's view, which plays haptic feedback and opens more options, with a
 * presenter that handles start, touchpad and more-options taps.
 */
package com.samsung.android.watch.pptcontroller.main.ready;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

public interface ReadyContract {
    interface View extends BaseView<Presenter> {
        void performHapticFeedback();
        void showMoreOptions();
    }

    interface Presenter extends BasePresenter {
        void onClickStart();
        void onClickTouchpad();
        void onMoreOptionClicked();
    }
}

/*
 * Handles the ready screen's taps: each one plays haptic feedback through the view when StateUtils
 * allows it. Start then begins the presentation, and more options asks the view to open its
 * screen. The PresentationManager is fetched only in start, so start must run before onClickStart.
 */
package com.samsung.android.watch.pptcontroller.main.ready;

import android.content.Context;

import com.samsung.android.watch.pptcontroller.common.util.StateUtils;
import com.samsung.android.watch.pptcontroller.pptmanager.PresentationManager;

public class ReadyPresenter implements ReadyContract.Presenter {

    private Context mContext;
    private ReadyContract.View mView;
    private PresentationManager mPresentationManager;


    public ReadyPresenter(Context context, ReadyContract.View view) {
        mContext = context;
        mView = view;
        // Registers with the view during construction, which is how the fragment obtains its
        // mPresenter.
        mView.setPresenter(this);
    }

    @Override
    public void onMoreOptionClicked() {
        if(StateUtils.checkHapticFeedbackEnabled(mContext)){
            mView.performHapticFeedback();
        }
        mView.showMoreOptions();
    }

    @Override
    public void onClickStart() {
        if(StateUtils.checkHapticFeedbackEnabled(mContext)){
            mView.performHapticFeedback();
        }
        mPresentationManager.startPresentation();
    }

    @Override
    public void onClickTouchpad() {
        if(StateUtils.checkHapticFeedbackEnabled(mContext)){
            mView.performHapticFeedback();
        }
    }

    @Override
    public void start() {
        mPresentationManager = PresentationManager.getInstance(mContext);
    }
}

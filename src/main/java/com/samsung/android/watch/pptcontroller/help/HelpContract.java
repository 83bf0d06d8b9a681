/*
 * Pairs the help screen's view and presenter; the presenter records that help was shown.
 */
package com.samsung.android.watch.pptcontroller.help;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

public interface HelpContract {
  interface View extends BaseView<HelpContract.Presenter> {

  }

  interface Presenter extends BasePresenter {
    void setShowHelpViewState();
  }
}

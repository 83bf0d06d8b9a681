/*
 * Defines the view–presenter pair for choosing a peer device. The presenter supplies the last
 * connected address, the other paired addresses and their names, and starts connections; the view
 * builds the list, then switches to the ready screen with a popup.
 */
package com.samsung.android.watch.pptcontroller.main.selectdevice;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

import java.util.List;

public interface SelectDeviceContract {
    interface View extends BaseView<Presenter> {
        void initView();

        void updateView();

        void showReadyView();

        void showConnectedPopup(String name);
    }

    interface Presenter extends BasePresenter {

        void finish();

        String getDeviceName(String address);

        String getLastConnectedDevice();

        /**
         * Provide device list which is excluded last connected device
         *
         * @return device list that user pair
         */
        List<String> getSelectDeviceList();

        void connect(String sinkAddress);
    }
}

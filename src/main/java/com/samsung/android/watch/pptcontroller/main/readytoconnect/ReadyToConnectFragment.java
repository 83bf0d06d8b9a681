/*
 * Shows the prompt to connect a device and opens WaitingFragment when the connect button is
 * tapped. Its presenter listens for connection changes from createView until onDestroyView calls
 * finish. On a connection it calls back showConnectedPopup and then showReadyView, which replaces
 * this screen with ReadyFragment. The description text depends on StateUtils.isWpcMode.
 */
package com.samsung.android.watch.pptcontroller.main.readytoconnect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.wear.activity.ConfirmationActivity;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.customview.SwipeDismissBaseFragment;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.common.util.StateUtils;
import com.samsung.android.watch.pptcontroller.databinding.ReadyToConnectFragmentBinding;
import com.samsung.android.watch.pptcontroller.main.ready.ReadyFragment;

public class ReadyToConnectFragment
        extends SwipeDismissBaseFragment
        implements ReadyToConnectContract.View {

    private ReadyToConnectContract.Presenter mPresenter;
    private ReadyToConnectFragmentBinding mBinding;

    @Override
    protected android.view.View createView(LayoutInflater inflater, ViewGroup container) {
        mBinding = ReadyToConnectFragmentBinding.inflate(inflater, container, false);
        // The presenter's constructor already registers itself through setPresenter, so this
        // assignment stores the same object. start adds its connection listener, which finish in
        // onDestroyView removes.
        mPresenter = new ReadyToConnectPresenter(getContext(), this);
        mPresenter.start();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The description is chosen each time the view is created, from whichever mode StateUtils
        // reports at that moment.
        if (StateUtils.isWpcMode(getContext())) {
            mBinding.description
                    .setText(getString(R.string.to_get_start_tap_connect));
        } else {
            mBinding.description
                    .setText(getString(R.string.ready_to_connect_description));
        }
        initView();
    }

    private void initView() {
        mBinding.connectButton.setOnClickListener(v -> {
            // Opens the waiting screen, whose presenter makes the device discoverable; the
            // analytics event is recorded after the fragment request.
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                    new WaitingFragment());
            SamsungAnalyticsLogUtil.insertEvent("PPT601", "PC6001");
        });
    }

    @Override
    public void showReadyView() {
        Logger.d("change view to Ready view");
        FragmentUtils
                .replaceFragment(getActivity().getSupportFragmentManager(), new ReadyFragment());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");
        // Removes the connection listener added in createView, so a later connection change no
        // longer reaches this fragment's showReadyView.
        mPresenter.finish();
    }

    @Override
    public void showConnectedPopup(String deviceName) {
        Logger.d("show popup view");
        // Fills the device name into the connected_to string resource and passes the result as the
        // message of the wear ConfirmationActivity.
        String connectedText = getString(R.string.connected_to, deviceName);

        Intent animIntent = new Intent(getActivity(), ConfirmationActivity.class);
        animIntent.putExtra(ConfirmationActivity.EXTRA_MESSAGE, connectedText);
        startActivity(animIntent);
    }

    @Override
    public void setPresenter(ReadyToConnectContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");

        getView().requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows the ready-to-connect screen and starts pairing when its connect button is tapped.
 * createView builds the binding and a ConnectPresenterImpl, which binds itself back through
 * setPresenter and keeps a connection listener registered until onDestroyView calls stop. Each
 * resume keeps the screen on, makes this fragment the primary navigation fragment and takes focus,
 * while pause and view destruction release keep-screen-on. A tap either pushes WaitFragment or
 * asks the system for discoverability, depending on the device version, and a swipe dismiss pops
 * the back stack.
 */
package app.pairing;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.wear.widget.SwipeDismissFrameLayout;

import app.ui.screens.ReadyToConnectFragmentBinding;
import app.wear.SwipeDismissFragment;

import com.samsung.android.watch.pptcontroller.R;

import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import util.DeviceInfo;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import util.ScreenWakeHelper;

public class ConnectFragment extends SwipeDismissFragment implements ConnectView {

    public ConnectPresenter presenter;
    public ReadyToConnectFragmentBinding binding;

    @Override
    public void setPresenter(ConnectPresenter presenter) {
        // Called from the ConnectPresenterImpl constructor, before createView also assigns that
        // same object.
        this.presenter = presenter;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = ReadyToConnectFragmentBinding.inflate(inflater, container, false);
        // The presenter must exist before onViewCreated runs, and start registers a listener that
        // onDestroyView removes through stop.
        presenter = new ConnectPresenterImpl(getContext(), this);
        presenter.start();
        return binding.getRoot();
    }

    public final void initView() {
        binding.connectButton.setOnClickListener(view -> onConnectClicked(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");

        // Keep-screen-on is cleared both here and in onPause, so the flag set in onResume does not
        // outlive the visible view.
        ScreenWakeHelper.setKeepScreenOn(requireActivity(), false);
        presenter.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        ScreenWakeHelper.setKeepScreenOn(requireActivity(), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        ScreenWakeHelper.setKeepScreenOn(requireActivity(), true);
        FragmentUtils.setPrimaryNavigationFragment(getActivity().getSupportFragmentManager(), this);
        getView().requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.description.setText(getString(R.string.to_get_start_tap_connect));
        initView();
        // The callback is a single field instance, so the same listener pops the back stack
        // whenever the layout is swiped away.
        binding.swipeLayout.addCallback(dismissListener);
        SamsungAnalyticsLogUtil.insertScreenView("PPT601");
    }

    private void onConnectClicked(View view) {
        Logger.i("Connect button is clicked");
        if (getActivity() == null) {
            Logger.w("getActivity is null");
        } else if (DeviceInfo.getOneUiVersion() < 40500) {
            Logger.i("watch 4 Old binary");
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new WaitFragment());
        } else {
            Logger.i("Launched ACTION_REQUEST_DISCOVERABLE intent to enable discoverability for OneUI 4.5 or leter");
            FragmentUtils.setPrimaryNavigationFragment(getActivity().getSupportFragmentManager(), this);
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            // Requests 300 seconds of discoverability, the same length as the five-minute
            // countdown that WaitFragment runs.
            intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            // Without the required permission the method returns before the intent is sent, so the
            // click event below is not logged either.
            if (DeviceInfo.requiresBluetoothPermission() && !DeviceInfo.hasBluetoothPermission(requireActivity())) {
                Logger.e("BLUETOOTH permission not found");
                return;
            }
            // The result is delivered to the activity under request code 3, not to this fragment.
            getActivity().startActivityForResult(intent, 3);
        }
        SamsungAnalyticsLogUtil.insertEvent("PPT601", "PC6001");
    }

    public final SwipeDismissFrameLayout.Callback dismissListener = new SwipeDismissFrameLayout.Callback() {
        @Override
        public void onDismissed(SwipeDismissFrameLayout layout) {
            super.onDismissed(layout);
            Logger.d("Ready to connect view is swiped to dismiss");
            getFragmentManager().popBackStack();
        }
    };
}

/*
 * Runs the connection help screen. createView inflates the binding and builds a presenter, and
 * onViewCreated then fills in the description and wires the retry button and the swipe callback,
 * so both steps depend on the binding that createView set. Each resume keeps the screen on and,
 * when the Bluetooth manager already reports ready, pops this screen and moves to the ready
 * screen; each pause lets the display sleep again. The presenter is detached when the view is
 * destroyed.
 */
package melbebex;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.connectionprogress.ConnectionProgressActivity;

import app.bluetooth.BluetoothConnectionManager;
import app.controller.ReadyFragment;
import app.ui.screens.ConnectionErrorBinding;
import app.wear.SwipeDismissFragment;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.common.util.IntentUtils;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import util.ScreenWakeHelper;

/**
 * Help screen shown after a failed connection. Its retry button opens the connection progress
 * screen, and it leaves as soon as Bluetooth reports ready.
 */
public class ConnectionErrorFragment extends SwipeDismissFragment
        implements ConnectionErrorView {

    public ConnectionErrorPresenter presenter;
    public ConnectionErrorBinding binding;
    /**
     * A completed swipe pops the most recent back stack entry; getFragmentManager is read when the
     * swipe ends, so the fragment must still be attached at that point.
     */
    public final SwipeDismissFrameLayout.Callback swipeDismissListener =
            new SwipeDismissFrameLayout.Callback() {
                @Override
                public void onDismissed(SwipeDismissFrameLayout layout) {
                    super.onDismissed(layout);
                    Logger.d("Connection error view is swiped to dismiss");
                    getFragmentManager().popBackStack();
                }
            };

    /**
     * The progress screen opens only while attached to an activity, but the analytics event is
     * sent either way.
     */
    private void onConnectClicked(View v) {
        Logger.i("Connect button is clicked");
        if (getActivity() != null) {
            openConnectionProgress();
        } else {
            Logger.w("getActivity is null");
        }
        SamsungAnalyticsLogUtil.insertEvent("PPT701", "PC7001");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = ConnectionErrorBinding.inflate(inflater, container, false);
        // The presenter constructor calls setPresenter with itself, so both assignments hold the
        // same instance.
        presenter = new ConnectionErrorPresenterImpl(getContext(), this);
        // start runs before the view is returned, so it comes before onViewCreated and the button
        // wiring.
        presenter.start();
        return binding.getRoot();
    }

    /**
     * Called from onViewCreated after createView has set binding; calling it any earlier would
     * find binding null.
     */
    public final void initView() {
        binding.retryButton.setOnClickListener(v -> onConnectClicked(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");
        // Each view creation builds a new presenter in createView, so the detached presenter is
        // not reused.
        presenter.detach();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("onPause");
        ScreenWakeHelper.setKeepScreenOn(requireActivity(), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        // The screen is kept on only while resumed; onPause turns it off again.
        ScreenWakeHelper.setKeepScreenOn(requireActivity(), true);
        // If the connection became ready while this screen was hidden, such as after returning
        // from the progress screen, skip straight to the ready view.
        if (BluetoothConnectionManager.getInstance(getContext()).isReady()) {
            // Readiness is checked on every resume, so this also fires on the first resume if
            // Bluetooth was already ready when the screen opened.
            getFragmentManager().popBackStack();
            showReadyView();
        }

        // getView is non-null here because onResume follows onViewCreated.
        getView().requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.description.setText(getString(R.string.help_description));
        initView();
        binding.swipeRoot.addCallback(swipeDismissListener);
        SamsungAnalyticsLogUtil.insertScreenView("PPT701");
    }

    @Override
    public void setPresenter(ConnectionErrorPresenter presenter) {
        // The presenter's constructor calls this, replacing whatever the field held before.
        this.presenter = presenter;
    }

    public void openConnectionProgress() {
        // getContext must be non-null here; onConnectClicked checks getActivity before calling
        // this.
        Intent intent = new Intent(getContext(),
                ConnectionProgressActivity.class);
        // Readiness after this activity returns is picked up by the check in onResume.
        startActivityForResult(intent, 1);
    }

    public void showReadyView() {
        Logger.i("change view to Ready view");
        // Bootstrap runs before the ready fragment replaces this one.
        IntentUtils.showConnectedPopup(getContext());
        // getActivity is dereferenced directly, so this must run while the fragment is attached,
        // as it is when called from onResume.
        FragmentUtils.replaceFragment(getActivity().getSupportFragmentManager(),  new ReadyFragment());
    }
}

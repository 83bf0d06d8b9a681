/*
 * Shows a connection progress screen and finishes its activity in one of two cases: the presenter
 * reports a ready connection, or a 5.1-second countdown ends. Both paths meet in
 * terminateProgress, which removes the status listener, drops the timer and then finishes. The
 * presenter exists from onCreateView on. The listener lives from onViewCreated until onDestroyView
 * or terminateProgress, and the countdown runs only between onResume and onPause.
 */
package app.connection;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.samsung.android.watch.pptcontroller.common.util.Logger;
import app.ui.screens.ConnectionProgressBinding;

public class ConnectionFragment extends Fragment implements ConnectionView {


        /**
         * Null whenever no countdown is pending; both startConnectionTimer and
         * cancelConnectionTimer null it, so at most one timer is held at a time.
         */
        public CountDownTimer connectionTimer;
        public ConnectionPresenter presenter;


        /**
         * The ConnectionPresenterImpl constructor calls this, and in the shown code that is the
         * only place that fills presenter.
         */
        @Override
        public void setPresenter(ConnectionPresenter presenter) {
            this.presenter = presenter;
        }


        // Ends the progress screen when no connection is reported before the timer runs out
        public void startConnectionTimer() {
            Logger.d("connection timer begin");
            if (connectionTimer != null) {
                connectionTimer.cancel();
                connectionTimer = null;
            }

            // 5100 ms in total with 2000 ms ticks; onTick is empty, so only onFinish has an
            // effect.
            connectionTimer = new CountDownTimer(5100L, 2000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    terminateProgress();
                    Logger.i("finish connection timer");
                }
            };
            connectionTimer.start();
        }

        public ConnectionProgressBinding binding;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Logger.i("onCreate()");
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            binding = ConnectionProgressBinding.inflate(inflater, container, false);

             // The reference is not kept here: the constructor passes itself to setPresenter, and
             // onViewCreated relies on that before it calls start().
             new ConnectionPresenterImpl(getContext(), this);
            return binding.getRoot();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // start() runs only from onViewCreated, so the listener stays until the view goes.
            presenter.stop();
        }

        @Override
        public void onPause() {
            super.onPause();
            // A plain pause and resume restarts the timer; the status listener stays.
            cancelConnectionTimer();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Each resume starts a full new 5.1-second wait, because onPause dropped the old
            // timer.
            startConnectionTimer();
        }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
    }


    /**
     * Reached both from the timer's onFinish and from the presenter's updateView once the manager
     * is ready.
     */
    @Override
        public void terminateProgress() {
            Logger.i("progress terminate");
            presenter.stop();
            cancelConnectionTimer();
            getActivity().finish();
        }


        public final void cancelConnectionTimer() {
            // The null check makes repeat calls harmless, e.g. an onPause that follows a
            // terminateProgress that already cleared the timer.
            if (connectionTimer != null) {
                connectionTimer.cancel();
                connectionTimer = null;
            }
        }
}

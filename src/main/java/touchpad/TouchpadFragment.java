/*
 * Watch screen that turns finger touches on a touchpad area into mouse input on the connected
 * device and shows elapsed-time text, plus an optional wrap-up progress bar. onCreate builds a
 * TouchpadPresenterImpl, which binds itself through setPresenter, and the presenter then drives
 * the screen through the TouchpadView callbacks. Timer updates are switched on in onResume and off
 * in onPause. Swiping to dismiss or pressing back leaves by popping the fragment back stack.
 */
package touchpad;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothClass;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

import app.bluetooth.BluetoothConnectionManager;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import app.ui.screens.TouchpadFragmentBinding;

public class TouchpadFragment extends Fragment implements TouchpadView {

    /**
     * Assigned in onCreateView, so every method that touches widgets needs the view to have been
     * created.
     */
    public TouchpadFragmentBinding binding;
    /**
     * Set from the presenter's constructor during onCreate, before any view callback runs.
     */
    public TouchpadPresenter presenter;

    @Override
    public void adjustTextSize() {
        binding.description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    }


    @Override
    public void adjustGuidelines() {
        // With the alert on, the text guideline sits lower (0.378 against 0.318) and the
        // ongoing-time guideline is placed as well; with it off, only the text guideline moves.
        if (presenter.isWrapUpAlertEnabled()) {
            binding.textGuideline.setGuidelinePercent(0.378f);
            binding.ongoingTimeGuideline.setGuidelinePercent(0.783f);
        } else {
            binding.textGuideline.setGuidelinePercent(0.318f);
        }
    }


    @Override
    public void setPresenter(TouchpadPresenter presenter) {
        this.presenter = presenter;
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void setupTouchListener() {
        // Every branch returns false, so this listener never consumes the event.
        binding.touchpadContainer.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    presenter.onTouchDown(event.getX(), event.getY());
                    // While a finger is down, the container is hidden and the background shown;
                    // release and cancel bring the container back.
                    binding.touchpadContainer.setVisibility(View.GONE);
                    binding.touchpadBg.setVisibility(View.VISIBLE);
                    return false;
                case MotionEvent.ACTION_MOVE: {
                    presenter.onTouchMove(event.getX(), event.getY());
                    return false;
                }
                case MotionEvent.ACTION_UP:
                    binding.touchpadContainer.setVisibility(View.VISIBLE);
                    binding.touchpadBg.setVisibility(View.INVISIBLE);
                    presenter.onTouchRelease();
                    return false;

                // A cancel restores the container without calling onTouchRelease, so a cancelled
                // gesture never sends a click.
                case MotionEvent.ACTION_CANCEL:
                    binding.touchpadContainer.setVisibility(View.VISIBLE);
                    binding.touchpadBg.setVisibility(View.GONE);
            }

            return false;
        });
    }

    @Override
    public void refresh() {
        // The time text is always updated. The bar is shown and filled only when the alert is on:
        // with the default setting its max is 1800 and its progress is the elapsed seconds.
        binding.touchpadOngoingTime.setText(presenter.getTimerText());

        if (presenter.isWrapUpAlertEnabled()) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setMax(presenter.getAlertTime());
            binding.progressBar.setProgress(presenter.getProgress());
        }
    }

    @Override
    public void initView() {
        // Used when the mode is not active: both the bar and the time text stay hidden but keep
        // their layout space.
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.touchpadOngoingTime.setVisibility(View.INVISIBLE);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter attaches itself to this view
        new TouchpadPresenterImpl(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TouchpadFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy");
        super.onDestroy();
        // Removes the timer listener before the connection manager is looked up again.
        presenter.unregister();
        BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance(getContext());

        // Only a connected device whose class is smartphone gets the touch-mode key when this
        // screen is destroyed.
        if (connectionManager.getDeviceClass() == BluetoothClass.Device.PHONE_SMART) {
            Logger.d("SmartPhone: Send touchMode keyEvent");
            connectionManager.sendTouchModeKey();
        }
    }

    @Override
    public void onPause() {
        Logger.d("onPause");

        super.onPause();

        presenter.unregister();
    }

    @Override
    public void onResume() {
        Logger.d("onResume");

        super.onResume();

        // Returns the screen to its idle look, container visible and background hidden, every time
        // it comes back.
        resetVisibility();
        // Pairs with unregister in onPause, so ticks reach the view only while it is resumed.
        presenter.register();
        // Tells accessibility services which control mode is on screen.
        getView().announceForAccessibility(getString(R.string.mouse_control));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start() fetches the connection manager, so it has to run before the touch and rotary
        // listeners below can fire.
        presenter.start();

        binding.swipeDismissRoot.addCallback(new SwipeDismissFrameLayout.Callback() {
            @Override
            public void onDismissed(SwipeDismissFrameLayout layout) {
                super.onDismissed(layout);
                Logger.d("Touchpad view is swiped to dismiss");
                exitTouchpad();
            }

            @Override
            public void onSwipeCanceled(SwipeDismissFrameLayout layout) {
                super.onSwipeCanceled(layout);

                Logger.d("cancel swipe touchpad");

                // A cancelled swipe restores the same idle look as a finished touch.
                binding.touchpadContainer.setVisibility(View.VISIBLE);
                binding.touchpadBg.setVisibility(View.INVISIBLE);
            }
        });

        // Registered with this fragment as lifecycle owner, so back presses are caught only while
        // the fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Logger.d("Back key pressed");
                exitTouchpad();
            }
        });
        setupTouchListener();

        // The view takes focus so that rotary generic motion events are sent to it.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                // A rotary scroll counts as input only while the slideshow runs. The event is
                // never consumed.
                if (presenter.isModeActive() && event.getAction() == MotionEvent.ACTION_SCROLL && event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
                    presenter.syncElapsedSeconds();
                }

                return false;
            }
        });
    }

    public final void resetVisibility() {
        binding.touchpadContainer.setVisibility(View.VISIBLE);
        binding.touchpadBg.setVisibility(View.INVISIBLE);
    }

    public final void exitTouchpad() {
        // Leaves by popping the top entry of the activity's fragment back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}

/*
 * Shows the help screen from a view-binding layout, gives it focus on creation and on each resume,
 * and pops the back stack when the user swipes it away. Focus is requested twice because onResume
 * can run again without the view being created again.
 */
package app.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.wear.widget.SwipeDismissFrameLayout;

import java.util.Objects;

import app.ui.screens.HelpFragmentBinding;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import app.wear.SwipeDismissFragment;

public class HelpFragment extends SwipeDismissFragment {

    public HelpFragmentBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        binding = HelpFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(getView()).requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getView()).requestFocus();
        // The callback field is initialised when the fragment is constructed, so it already exists
        // here.
        binding.swipeRoot.addCallback(swipeListener);
    }

    public final SwipeDismissFrameLayout.Callback swipeListener = new SwipeDismissFrameLayout.Callback() {
        @Override
        public void onDismissed(SwipeDismissFrameLayout layout) {

            super.onDismissed(layout);
            Logger.i("Help view is swiped to dismiss");
            // popBackStack is asynchronous; the fragment is removed once the manager runs its
            // pending operations.
            getFragmentManager().popBackStack();
        }
    };
}

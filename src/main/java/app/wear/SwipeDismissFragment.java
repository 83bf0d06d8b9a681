/*
 * Base fragment whose subclass view, a SwipeDismissFrameLayout, can be swiped away to reveal the
 * fragment listed just before it. Every swipe callback looks up the fragment manager, takes the
 * second-to-last fragment as the one revealed, and passes its view with the shared backing view to
 * SwipeTransitions, storing the returned flag in mStarted. A finished swipe removes the
 * last-listed fragment, or finishes the activity when at most one fragment is listed.
 */
package app.wear;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.wear.widget.SwipeDismissFrameLayout;

import swipe.SwipeTransitions;

import java.util.Objects;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public abstract class SwipeDismissFragment extends Fragment {

    /**
     * Backing view built on the first swipe and passed to every SwipeTransitions call afterwards.
     */
    public ViewGroup mContentView;
    /**
     * Last flag returned by SwipeTransitions; onSwipeStarted feeds it back into updateSwipe.
     */
    public boolean mStarted = false;

    // resolves the background color of the activity theme
    private int getBackgroundColor() {
        TypedValue value = new TypedValue();
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        // Passing true resolves references, so data holds the final value rather than a reference
        // id.
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    /**
     * Must return a SwipeDismissFrameLayout, since onCreateView casts the result and otherwise
     * throws ClassCastException.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    /**
     * Final, so subclasses supply content only through createView and the swipe callback is always
     * registered.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        SwipeDismissFrameLayout layout = (SwipeDismissFrameLayout) createView(inflater, container);
        layout.addCallback(new SwipeDismissFrameLayout.Callback() {
            @Override
            public void onDismissed(SwipeDismissFrameLayout layout) {
                Logger.d("onDismissed");
                androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
                // A detached fragment yields null, and the callback then does nothing, not even
                // finishing the activity.
                if (manager != null) {
                    int size = manager.getFragments().size();
                    if (size > 1) {
                        // Example: with three fragments listed, index 1 is revealed and index 2 is
                        // removed below.
                        Fragment fragment = manager.getFragments().get(size - 2);
                        View view = fragment.getView();
                        Objects.requireNonNull(view);
                        mStarted = SwipeTransitions.resetSwipe(view, mContentView);
                        // The revealed fragment shows after the reset.
                        fragment.getView().setVisibility(View.VISIBLE);
                        // commit only schedules the removal; it runs later on the main thread.
                        manager.beginTransaction().remove(manager.getFragments().get(size - 1)).commit();

                        // Reports a focus change from the decor view after the removal is
                        // scheduled.
                        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    } else {
                        // activity has single fragment only, exit the Activity.
                        requireActivity().finish();
                    }
                }
            }
            @Override
            public void onSwipeCanceled(SwipeDismissFrameLayout layout) {
                Logger.d("onSwipeCanceled");
                androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
                if (manager != null) {
                    // A cancelled swipe only resets the revealed view; no fragment is removed.
                    int size = manager.getFragments().size();
                    if (size > 1) {
                        Fragment fragment = manager.getFragments().get(size - 2);
                        View view = fragment.getView();
                        Objects.requireNonNull(view);
                        mStarted = SwipeTransitions.resetSwipe(view, mContentView);
                    }
                }
            }
            @Override
            public void onSwipeStarted(SwipeDismissFrameLayout layout) {
                // Built on the first swipe, filled with the theme background, and reused
                // afterwards.
                if (mContentView == null) {
                    mContentView = SwipeTransitions.createContentView(getContext());
                    mContentView.setBackgroundColor(getBackgroundColor());
                }
                androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
                if (manager != null) {
                    int size = manager.getFragments().size();
                    if (size > 1) {
                        Fragment fragment = manager.getFragments().get(size - 2);
                        View view = fragment.getView();
                        // Passes the previous flag and 0f; the returned flag replaces mStarted.
                        mStarted = SwipeTransitions.updateSwipe(mStarted, view, mContentView,
                                getContext(), 0f);
                    }
                }
            }
        });
        return layout;
    }

    /**
     * Returns null with an error log while detached; every caller checks for null before use.
     */
    private androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        if (getActivity() == null) {
            Logger.e("getSupportFragmentManager - getActivity is null");
            return null;
        }
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        return activity.getSupportFragmentManager();
    }
}

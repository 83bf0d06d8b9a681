/*
 * Preference screen wrapped in a SwipeDismissFrameLayout built in code, with the same
 * reveal-and-remove swipe flow as SwipeDismissFragment. It differs in using requireActivity, which
 * throws IllegalStateException while detached, a fixed background color, and disabling the swipe
 * when it is the only fragment at view creation.
 */
package app.wear;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.wear.widget.SwipeDismissFrameLayout;

public abstract class SwipeDismissPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Built once in the constructor, so every layout created by onCreateView shares the same
     * callback and state.
     */
    private final androidx.wear.widget.SwipeDismissFrameLayout.Callback mCallback;
    private ViewGroup mContentView;
    private boolean mStarted;

    public SwipeDismissPreferenceFragment() {
        mStarted = false;
        mCallback = new androidx.wear.widget.SwipeDismissFrameLayout.Callback() {
            @Override
            public void onDismissed(androidx.wear.widget.SwipeDismissFrameLayout layout) {
                androidx.fragment.app.FragmentManager manager = requireActivity().getSupportFragmentManager();
                int size = manager.getFragments().size();
                // With one fragment nothing happens; onCreateView already disables the swipe in
                // that case.
                if (size > 1) {
                    Fragment fragment = manager.getFragments().get(size - 2);
                    mStarted = swipe.SwipeTransitions.resetSwipe(fragment.getView(), mContentView);
                    // Removes the last-listed fragment after the revealed view is reset; commit
                    // runs later.
                    manager.beginTransaction().remove(manager.getFragments().get(size - 1)).commit();
                }
            }
            @Override
            public void onSwipeCanceled(androidx.wear.widget.SwipeDismissFrameLayout layout){
                super.onSwipeCanceled(layout);
                androidx.fragment.app.FragmentManager manager = requireActivity().getSupportFragmentManager();
                int size = manager.getFragments().size();
                if (size > 1) {
                    Fragment fragment = manager.getFragments().get(size - 2);
                    // Cancel only resets the revealed view and keeps every fragment.
                    mStarted = swipe.SwipeTransitions.resetSwipe(fragment.getView(), mContentView);
                }
            }
            @Override
            public void onSwipeStarted(androidx.wear.widget.SwipeDismissFrameLayout layout) {
                super.onSwipeStarted(layout);
                // The content view is built on the first swipe and reused for later swipes.
                if (mContentView == null) {
                    mContentView = swipe.SwipeTransitions.createContentView(getContext());
                    mContentView.setBackgroundColor(getBackgroundColor());
                }
                androidx.fragment.app.FragmentManager manager = requireActivity().getSupportFragmentManager();
                int size = manager.getFragments().size();
                if (size > 1) {
                    Fragment fragment = manager.getFragments().get(size - 2);
                    View view = fragment.getView();
                    // The previous mStarted is passed in and replaced by the returned flag.
                    mStarted = swipe.SwipeTransitions.updateSwipe(mStarted, view, mContentView, getContext(), 0f);
                }
            }
        };
    }

    private int getBackgroundColor() {
        // Parsed on each call; the same color fills both the list view and the backing view so
        // they match.
        return Color.parseColor("#262626");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        SwipeDismissFrameLayout layout = new androidx.wear.widget.SwipeDismissFrameLayout(getActivity());
        layout.addCallback(mCallback);
        // The new layout is passed as container, then the returned view is added to it explicitly.
        android.view.View view = super.onCreateView(inflater, layout, savedInstanceState);
        view.setBackgroundColor(getBackgroundColor());
        layout.addView(view);
        
        // Checked once per view creation: a lone fragment cannot be swiped away, e.g. size 1
        // disables it and size 2 enables it.
        if (requireActivity().getSupportFragmentManager().getFragments().size() == 1) {
            layout.setSwipeDismissible(false);
        } else {
            layout.setSwipeDismissible(true);
        }

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves input focus to the preference list each time the screen resumes.
        getListView().requestFocus();
    }
}

/*
 * Wraps a preference list in a SwipeDismissFrameLayout so that a swipe removes the top fragment
 * from the activity's fragment manager. onCreateView builds the swipe layout, adds the preference
 * view to it and turns swiping on only when more than one fragment exists. The callback treats the
 * fragment at index count-2 as the one beneath and passes its view to SwipeDismissUtil while the
 * swipe moves. On cancel or dismiss it resets that view, and on dismiss it also removes the last
 * fragment. mStarted and the lazily made mContentView are kept across the callback calls of one
 * swipe and of later swipes.
 */
package com.samsung.android.watch.pptcontroller.common.customview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.wear.utils.SwipeDismissUtil;
import androidx.wear.widget.SwipeDismissFrameLayout;

public abstract class PptControllerPreferenceFragment extends PreferenceFragmentCompat {
    /**
     * Root returned by onCreateView; the preference view is its only child.
     */
    private SwipeDismissFrameLayout mSwipeLayout;
    /**
     * Created on the first swipe and reused after that. It is passed to every updateprogress and
     * resetTransition call.
     */
    private ViewGroup mContentView;
    /**
     * Holds the value returned by the last SwipeDismissUtil call and is fed back into
     * updateprogress on the next progress event.
     */
    private boolean mStarted = false;
    @Override
    public @NonNull
    View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                      Bundle savedInstanceState) {

        mSwipeLayout = new SwipeDismissFrameLayout(getActivity());
        mSwipeLayout.addCallback(mCallback);
        // The swipe layout is passed as the parent, and the returned view is then added to it by
        // hand, so the container argument is not used.
        View view = super.onCreateView(inflater, mSwipeLayout, savedInstanceState);
        view.setBackgroundColor(getBackgroundColor());
        mSwipeLayout.addView(view);

        // The count is read once, when the view is created. With 1 fragment, e.g. the first
        // screen, swiping is off because nothing lies beneath. With 2 it is on, and index 0
        // becomes the background.
        if (requireActivity().getSupportFragmentManager().getFragments().size() == 1) {
            mSwipeLayout.setSwipeDismissible(false);
        } else {
            mSwipeLayout.setSwipeDismissible(true);
        }
        return mSwipeLayout;
    }

    /**
     * This field initializer runs while the instance is constructed, so mCallback is already set
     * when onCreateView registers it.
     */
    private final SwipeDismissFrameLayout.Callback mCallback =
            new SwipeDismissFrameLayout.Callback() {

                @Override
                public void onSwipeStarted(
                        SwipeDismissFrameLayout layout,
                        float fractionDismissed) {
                    super.onSwipeStarted(layout, fractionDismissed);
                    if (mContentView == null) {
                        mContentView = SwipeDismissUtil.createLayout(getContext());
                        mContentView.setBackgroundColor(getBackgroundColor());
                    }
                    // Get all fragments and its position
                    FragmentManager manager = requireActivity().getSupportFragmentManager();
                    // The last fragment in the list is taken to be the one on screen. For count 3,
                    // index 1 is the view revealed behind it.
                    int count = manager.getFragments().size();
                    if (count > 1) {
                        View mBackgroundView = manager.getFragments().get(count - 2).getView();
                        mStarted = SwipeDismissUtil.updateprogress(
                                mStarted,
                                mBackgroundView,
                                mContentView,
                                getContext(),
                                fractionDismissed
                        );
                    }
                }

                @Override
                public void onSwipeCanceled(
                        SwipeDismissFrameLayout layout) {
                    super.onSwipeCanceled(layout);
                    FragmentManager manager = requireActivity().getSupportFragmentManager();
                    int count = manager.getFragments().size();
                    // With a single fragment there is no view beneath to reset, so nothing
                    // happens.
                    if (count > 1) {
                        Fragment mForegroundFragment = manager.getFragments().get(count - 2);
                        mStarted = SwipeDismissUtil.resetTransition(
                                mForegroundFragment.getView(),
                                mContentView
                        );
                    }
                }

                @Override
                public void onDismissed(SwipeDismissFrameLayout layout) {
                    FragmentManager manager = requireActivity().getSupportFragmentManager();
                    int count = manager.getFragments().size();
                    if (count > 1) {
                        Fragment mForegroundFragment = manager.getFragments().get(count - 2);
                        mStarted = SwipeDismissUtil.resetTransition(
                                mForegroundFragment.getView(),
                                mContentView
                        );

                        // The view beneath is reset before the last fragment (index count-1) is
                        // removed, so it is left in its normal state once it shows.
                        manager.beginTransaction()
                                .remove(
                                        manager.getFragments()
                                                .get(count - 1))
                                .commit();
                    }
                }
            };

    @Override
    public void onResume() {
        super.onResume();
        // Moves focus to the preference list each time the fragment resumes, so input lands on the
        // list.
        getListView().requestFocus();
    }

    /**
     * One fixed colour, used both for the preference view and for the overlay layout so the two
     * match during a swipe.
     */
    private int getBackgroundColor() {
        return Color.parseColor("#262626");

    }
}

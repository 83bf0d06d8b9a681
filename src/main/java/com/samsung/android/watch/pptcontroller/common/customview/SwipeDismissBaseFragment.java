/*
 * Base fragment whose subclasses supply a view that must be a SwipeDismissFrameLayout.
 * onCreateView is final, so every subclass gets the same callback on that view. While a swipe
 * moves, the callback passes the view of the fragment at index count-2 to SwipeDismissUtil. On
 * cancel it resets that view. On dismiss it resets it, makes it visible, removes the last fragment
 * and sends an accessibility focus event. When the fragment has no activity,
 * getSupportFragmentManager returns null and the callbacks skip their fragment work. The overlay
 * colour comes from the theme's colorBackground.
 */
package com.samsung.android.watch.pptcontroller.common.customview;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.wear.utils.SwipeDismissUtil;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

import java.util.Objects;

public abstract class SwipeDismissBaseFragment extends Fragment {
    /**
     * Overlay made on the first swipe and reused for later ones; package-private like mStarted.
     */
    ViewGroup mContentView;
    /**
     * Value returned by the last SwipeDismissUtil call, fed back into updateprogress on each
     * progress event.
     */
    boolean mStarted = false;

    /**
     * Final, so subclasses supply their view through createView and cannot skip adding the
     * callback.
     */
    public final @NonNull
    View onCreateView(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup container,
            Bundle savedInstanceState) {
        // The cast throws ClassCastException unless createView's root is a
        // SwipeDismissFrameLayout. Whether swiping is on is left to that layout as the subclass
        // set it up.
        SwipeDismissFrameLayout mSwipeLayout = (SwipeDismissFrameLayout) createView(inflater, container);
        mSwipeLayout.addCallback(new SwipeDismissFrameLayout.Callback() {
            @Override
            public void onSwipeStarted(
                    SwipeDismissFrameLayout layout,
                    float fractionDismissed) {
                // getBackgroundColor runs here before the manager null check, so it is reached
                // even while the fragment has no activity.
                if (mContentView == null) {
                    mContentView = SwipeDismissUtil.createLayout(getContext());
                    mContentView.setBackgroundColor(getBackgroundColor());
                }

                FragmentManager manager = getSupportFragmentManager();
                if (manager != null) {
                    int count = manager.getFragments().size();
                    // With 2 fragments, index 0 is the view shown behind the one being swiped;
                    // with 1 there is no view beneath and nothing is done.
                    if (count > 1) {
                        int previousFragmentIndex = count - 2;
                        View mBackgroundView = manager.getFragments().get(previousFragmentIndex).getView();
                        mStarted = SwipeDismissUtil.updateprogress(
                                mStarted,
                                mBackgroundView,
                                mContentView,
                                getContext(),
                                fractionDismissed
                        );
                    }
                }
            }

            @Override
            public void onSwipeCanceled(
                    SwipeDismissFrameLayout layout) {
                Logger.d("onSwipeCanceled");
                FragmentManager manager = getSupportFragmentManager();
                if (manager != null) {
                    int count = manager.getFragments().size();
                    if (count > 1) {
                        int previousFragmentIndex = count - 2;
                        Fragment mForegroundFragment = manager.getFragments().get(previousFragmentIndex);
                        // requireNonNull throws NullPointerException if the fragment beneath has
                        // no view.
                        mStarted = SwipeDismissUtil.resetTransition(
                                Objects.requireNonNull(mForegroundFragment.getView()),
                                mContentView
                        );
                    }
                }
            }

            @Override
            public void onDismissed(SwipeDismissFrameLayout layout) {
                Logger.d("onDismissed");
                FragmentManager manager = getSupportFragmentManager();
                if (manager != null) {
                    int count = manager.getFragments().size();
                    if (count > 1) {
                        Fragment mForegroundFragment = manager.getFragments().get(count - 2);
                        mStarted = SwipeDismissUtil.resetTransition(
                                Objects.requireNonNull(mForegroundFragment.getView()),
                                mContentView
                        );
                        // Sets the view beneath to visible after the reset, whatever state the
                        // swipe left it in, before the top fragment goes away.
                        mForegroundFragment.getView().setVisibility(View.VISIBLE);
                        // Removes the last fragment in the list, which is assumed to be the one
                        // swiped.
                        manager.beginTransaction()
                                .remove(
                                        manager.getFragments()
                                                .get(count - 1))
                                .commit();
                        // A TYPE_VIEW_FOCUSED event on the decor view lets accessibility services
                        // pick up the screen that is now showing.
                        getActivity()
                                .getWindow()
                                .getDecorView()
                                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }
        });

        return mSwipeLayout;
    }

    protected abstract View createView(
            LayoutInflater inflater,
            ViewGroup container);

    /**
     * Returns null and logs a warning when the fragment is not attached; every caller checks for
     * null.
     */
    private FragmentManager getSupportFragmentManager() {
        if (getActivity() == null) {
            Logger.w("getSupportFragmentManager - getActivity is null");
            return null;
        }
        return Objects.requireNonNull(getActivity()).getSupportFragmentManager();
    }

    @ColorInt
    private int getBackgroundColor() {
        // resolveAttribute follows references because the last argument is true, so data holds the
        // resolved colour value. Unlike getSupportFragmentManager, this throws
        // NullPointerException when there is no activity.
        TypedValue typedValue = new TypedValue();
        Objects.requireNonNull(getActivity()).getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        @ColorInt int color = typedValue.data;
        return color;
    }

}

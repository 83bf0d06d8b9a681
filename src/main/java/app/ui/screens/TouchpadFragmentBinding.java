/*
 * Holds typed references to the views of the touchpad_fragment layout, including a swipe-dismiss
 * frame and a horizontally swipeable constraint layout that sit inside a ConstraintLayout root.
 * inflate creates the layout and hands the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up twelve child IDs in a fixed order, returning the binding only
 * when all are present and otherwise throwing a NullPointerException naming the first missing one.
 * Unlike the set-alert and ready-to-connect screens, the swipe-dismiss frame here is a looked-up
 * child, not the root.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.progressbar.widget.SeslwProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.customview.HorizontallySwipeableConstraintLayout;

/**
 * Class to hold view binding on touchpad fragment
 *
 */
public final class TouchpadFragmentBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind casts it to ConstraintLayout, so a root of another
     * type throws ClassCastException at the final return.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextClock currentTime;

    /**
     * Bound from the ID current_time_guidline.
     */
    @NonNull
    public final Guideline currentTimeGuideline;

    @NonNull
    public final TextView description;

    @NonNull
    public final Guideline ongoingTimeGuideline;

    @NonNull
    public final SeslwProgressBar progressBar;

    @NonNull
    public final Guideline progressBarGuideline;

    /**
     * A child frame found by ID under the root, not the root itself as in the other swipe-dismiss
     * screens.
     */
    @NonNull
    public final SwipeDismissFrameLayout swipeDismissRoot;

    @NonNull
    public final Guideline textGuideline;

    @NonNull
    public final ImageView touchpadBg;

    @NonNull
    public final ConstraintLayout touchpadContainer;

    /**
     * Found under the touchpad_fragment ID; a view of a different class there makes bind throw
     * ClassCastException at the assignment instead of the missing-ID error.
     */
    @NonNull
    public final HorizontallySwipeableConstraintLayout touchpadFragment;

    @NonNull
    public final TextView touchpadOngoingTime;

    /**
     * Stores all thirteen references without checks; only bind verifies that the twelve children
     * exist.
     */
    public TouchpadFragmentBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextClock currentTime, @NonNull Guideline currentTimeGuideline,
                                    @NonNull TextView description, @NonNull Guideline ongoingTimeGuideline,
                                    @NonNull SeslwProgressBar progressBar, @NonNull Guideline progressBarGuideline,
                                    @NonNull SwipeDismissFrameLayout swipeDismissRoot, @NonNull Guideline textGuideline,
                                    @NonNull ImageView touchpadBg, @NonNull ConstraintLayout touchpadContainer,
                                    @NonNull HorizontallySwipeableConstraintLayout touchpadFragment,
                                    @NonNull TextView touchpadOngoingTime) {
        this.rootView = rootView;
        this.currentTime = currentTime;
        this.currentTimeGuideline = currentTimeGuideline;
        this.description = description;
        this.ongoingTimeGuideline = ongoingTimeGuideline;
        this.progressBar = progressBar;
        this.progressBarGuideline = progressBarGuideline;
        this.swipeDismissRoot = swipeDismissRoot;
        this.textGuideline = textGuideline;
        this.touchpadBg = touchpadBg;
        this.touchpadContainer = touchpadContainer;
        this.touchpadFragment = touchpadFragment;
        this.touchpadOngoingTime = touchpadOngoingTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TouchpadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent provides layout params during inflation; the view is added to it only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.touchpad_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TouchpadFragmentBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the code after the block can name whichever lookup
        // failed.
        int id;
        // Every failed lookup breaks out of this labeled block; control never runs off its end
        // because the block finishes with a return.
        missingId:
        {
            // findChildViewById searches the root's descendants, so these views may sit at any
            // depth below the root, including inside swipe_dismiss_root.
            id = R.id.current_time;
            TextClock currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.current_time_guidline;
            Guideline currentTimeGuideline = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeGuideline == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.ongoing_time_guideline;
            Guideline ongoingTimeGuideline = ViewBindings.findChildViewById(rootView, id);
            if (ongoingTimeGuideline == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            SeslwProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_guideline;
            Guideline progressBarGuideline = ViewBindings.findChildViewById(rootView, id);
            if (progressBarGuideline == null) {
                break missingId;
            }

            id = R.id.swipe_dismiss_root;
            SwipeDismissFrameLayout swipeDismissRoot = ViewBindings.findChildViewById(rootView, id);
            if (swipeDismissRoot == null) {
                break missingId;
            }

            id = R.id.text_guideline;
            Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
            if (textGuideline == null) {
                break missingId;
            }

            id = R.id.touchpad_bg;
            ImageView touchpadBg = ViewBindings.findChildViewById(rootView, id);
            if (touchpadBg == null) {
                break missingId;
            }

            id = R.id.touchpad_container;
            ConstraintLayout touchpadContainer = ViewBindings.findChildViewById(rootView, id);
            if (touchpadContainer == null) {
                break missingId;
            }

            id = R.id.touchpad_fragment;
            HorizontallySwipeableConstraintLayout touchpadFragment = ViewBindings.findChildViewById(rootView, id);
            if (touchpadFragment == null) {
                break missingId;
            }

            id = R.id.touchpad_ongoing_time;
            TextView touchpadOngoingTime = ViewBindings.findChildViewById(rootView, id);
            if (touchpadOngoingTime == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the root cast here is the
            // only type check on the root.
            return new TouchpadFragmentBinding((ConstraintLayout) rootView, currentTime, currentTimeGuideline,
                    description, ongoingTimeGuideline, progressBar, progressBarGuideline, swipeDismissRoot,
                    textGuideline, touchpadBg, touchpadContainer, touchpadFragment, touchpadOngoingTime);
        }
        // Example: if touchpad_bg is the first missing view, the eight earlier lookups passed, id
        // is R.id.touchpad_bg, and the message ends with its package:id/touchpad_bg name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

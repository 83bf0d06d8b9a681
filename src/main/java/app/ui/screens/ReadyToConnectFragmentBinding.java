/*
 * Collects the views of the ready_to_connect_fragment layout, a swipe-dismiss frame holding a
 * scroll view, a description text, a connect button and a guideline, into one holder. Instances
 * come from inflate, which builds the layout and calls bind, or from bind on an existing root;
 * bind checks the four child IDs in order and throws a NullPointerException naming the first one
 * absent. swipeLayout is the root itself, so it and rootView are the same object.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.pptcontroller.R;

/**
 * Class to hold view binding on ready to connect fragment
 *
 */
public final class ReadyToConnectFragmentBinding implements ViewBinding {
    @NonNull
    public final SwipeDismissFrameLayout rootView;

    @NonNull
    public final Guideline buttonGuideline;

    @NonNull
    public final Button connectButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Same object as rootView, obtained by casting the root instead of by ID.
     */
    @NonNull
    public final SwipeDismissFrameLayout swipeLayout;

    public ReadyToConnectFragmentBinding(@NonNull SwipeDismissFrameLayout rootView,
                                          @NonNull Guideline buttonGuideline, @NonNull Button connectButton,
                                          @NonNull TextView description, @NonNull ScrollView scrollView,
                                          @NonNull SwipeDismissFrameLayout swipeLayout) {
        this.rootView = rootView;
        this.buttonGuideline = buttonGuideline;
        this.connectButton = connectButton;
        this.description = description;
        this.scrollView = scrollView;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public SwipeDismissFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadyToConnectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // When attachToParent is true the root is added to parent after inflation, so parent must
        // not be null in that case.
        View root = inflater.inflate(R.layout.ready_to_connect_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadyToConnectFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup below skips the return and lands on the throw after the
        // block.
        missingId: {
            id = R.id.button_guideline;
            Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
            if (buttonGuideline == null) {
                break missingId;
            }

            id = R.id.connectButton;
            Button connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Done after the four lookups, so a root that is not a SwipeDismissFrameLayout throws
            // ClassCastException only once every child ID has been found.
            SwipeDismissFrameLayout swipeLayout = (SwipeDismissFrameLayout) rootView;

            return new ReadyToConnectFragmentBinding((SwipeDismissFrameLayout) rootView, buttonGuideline,
                    connectButton, description, scrollView, swipeLayout);
        }
        // Example: with scroll_view absent, id equals R.id.scroll_view here and the message ends
        // in its package:id/scroll_view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

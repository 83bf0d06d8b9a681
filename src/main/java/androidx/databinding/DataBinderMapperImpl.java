/*
 * Maps the app's single data-bound layout to its binding class. getDataBinder builds a
 * ConnectionProgressBindingImpl only when the layout id matches and the root view carries the
 * expected tag, and getLayoutId turns that tag back into the layout id, giving 0 for any other
 * tag. Every other layout, and every multi-root request, gets null.
 */
package androidx.databinding;

import android.view.View;

import com.samsung.android.watch.pptcontroller.R;

import app.ui.screens.ConnectionProgressBindingImpl;

/**
 * The mapper that the data-binding compiler would generate for this app's one data-bound layout,
 * fragment_connection_progress, whose root carries the tag below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String CONNECTION_PROGRESS_TAG = "layout/fragment_connection_progress_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_connection_progress) {
            return null;
        }
        Object tag = view.getTag();
        // A view whose tag is null or different throws here instead of being bound with the wrong
        // views.
        if (!CONNECTION_PROGRESS_TAG.equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_connection_progress is invalid. Received: " + tag);
        }
        return new ConnectionProgressBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return CONNECTION_PROGRESS_TAG.equals(tag) ? R.layout.fragment_connection_progress : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}

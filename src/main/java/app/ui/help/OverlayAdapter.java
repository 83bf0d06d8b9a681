/*
 * Shows help-guide pages in a RecyclerView, inflating one of two overlay guide layouts for each
 * item. getItemViewType turns each item's type into an int. onCreateViewHolder inflates a view
 * binding for that int and wraps it in a CustomViewHolder. onBindViewHolder wires the guide's
 * cancel or OK button to the item's onClick, and items of any other type get no listener. The
 * adapter keeps the list it was given rather than a copy, so later changes to that list show up
 * here.
 */
package app.ui.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.viewbinding.ViewBinding;
import com.samsung.android.watch.pptcontroller.common.items.CustomViewHolder;
import com.samsung.android.watch.pptcontroller.common.items.ClickableItem;
import app.ui.screens.OverlayGuideOneBinding;
import app.ui.screens.OverlayGuideTwoBinding;

public class OverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClickableItem> items;

    public OverlayAdapter(List<ClickableItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The item type's integer value becomes the viewType that onCreateViewHolder receives.
        return items.get(position).getItemType().getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ViewBinding holderBinding;

        boolean isOverlayOne = ClickableItem.ItemType.OVERLAY_1.equals(viewType);

        LayoutInflater inflater = LayoutInflater.from(context);
        holderBinding = isOverlayOne ? OverlayGuideOneBinding.inflate(inflater, parent, false)
                                     : OverlayGuideTwoBinding.inflate(inflater, parent, false);

        // Wrapping the binding lets onBindViewHolder reach the buttons through getBinding.
        return new CustomViewHolder(holderBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only returns CustomViewHolder.
        CustomViewHolder localHolder = (CustomViewHolder) holder;

        // The click lambdas capture this item, so a click acts on the item bound now, not on
        // whatever this position holds later.
        ClickableItem item = items.get(position);

        // Set the onClick listener of the guide's button.
        if(items.get(position).getItemType() == ClickableItem.ItemType.OVERLAY_1) {
            ((OverlayGuideOneBinding) localHolder.getBinding()).cancelButton
                    .setOnClickListener((view) -> onOverlayOneClick(item, view));
        } else if (items.get(position).getItemType() == ClickableItem.ItemType.OVERLAY_2) {
            ((OverlayGuideTwoBinding) localHolder.getBinding()).okButton
                    .setOnClickListener((view) -> onOverlayTwoClick(item, view));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both handlers ignore the clicked view and only forward to the item's onClick.
     */
    public static void onOverlayOneClick(ClickableItem item, View v) {
        item.onClick();
    }

    public static void onOverlayTwoClick(ClickableItem item, View v) {
        item.onClick();
    }

}

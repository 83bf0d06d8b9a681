package app.ui.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.LayoutBinding;
import guide.BindingViewHolder;
import guide.HelpGuideItem;
import app.ui.screens.OverlayGuideOneBinding;
import app.ui.screens.OverlayGuideTwoBinding;

/**
 * Each guide item is shown in one of two overlay layouts, chosen by the item's type.
 */
public class OverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HelpGuideItem> items;

    public OverlayAdapter(List<HelpGuideItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutBinding holderBinding;

        // Any view type other than OVERLAY_1's inflates the second layout.
        boolean isOverlayOne = HelpGuideItem.GuideType.OVERLAY_1.matchesViewType(viewType);

        LayoutInflater inflater = LayoutInflater.from(context);
        holderBinding = isOverlayOne ? OverlayGuideOneBinding.inflate(inflater, parent, false)
                                     : OverlayGuideTwoBinding.inflate(inflater, parent, false);

        return new BindingViewHolder(holderBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only returns BindingViewHolder.
        BindingViewHolder localHolder = (BindingViewHolder) holder;

        // The binding casts below assume the item's type still matches the view type the holder
        // was created for. Types other than the two overlays get no click listener.
        HelpGuideItem item = items.get(position);

        // Set the onClick listener of the guide's button.
        if(items.get(position).getType() == HelpGuideItem.GuideType.OVERLAY_1) {
            ((OverlayGuideOneBinding) localHolder.getBinding()).cancelButton
                    .setOnClickListener((view) -> onOverlayOneClick(item, view));
        } else if (items.get(position).getType() == HelpGuideItem.GuideType.OVERLAY_2) {
            ((OverlayGuideTwoBinding) localHolder.getBinding()).okButton
                    .setOnClickListener((view) -> onOverlayTwoClick(item, view));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static void onOverlayOneClick(HelpGuideItem item, View v) {
        item.onButtonClick();
    }

    public static void onOverlayTwoClick(HelpGuideItem item, View v) {
        item.onButtonClick();
    }

}

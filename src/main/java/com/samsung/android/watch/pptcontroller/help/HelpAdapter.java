/*
 * Shows a list of help overlay pages in a RecyclerView. Each ClickableItem's type picks both the
 * view type and which of two guide bindings is inflated. onBindViewHolder wires that page's button
 * to the item's onClick.
 */
package com.samsung.android.watch.pptcontroller.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.watch.pptcontroller.common.items.ClickableItem;
import com.samsung.android.watch.pptcontroller.common.items.CustomViewHolder;
import com.samsung.android.watch.pptcontroller.databinding.OverlayGuide1Binding;
import com.samsung.android.watch.pptcontroller.databinding.OverlayGuide2Binding;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Backing list held by reference; changes to it are seen only after the adapter is notified.
   */
  private List<ClickableItem> mDataSource;

  public HelpAdapter(List<ClickableItem> value) {
    mDataSource = value;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    ViewBinding binding;

    // Only OVERLAY_1 gets the first guide layout; every other view type, including OVERLAY_2,
    // inflates the second.
    if(ClickableItem.ItemType.OVERLAY_1.getValue() == viewType){
      binding = OverlayGuide1Binding.inflate(LayoutInflater.from(context), parent, false);
    }else {
      binding = OverlayGuide2Binding.inflate(LayoutInflater.from(context), parent, false);
    }

    return new CustomViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return mDataSource.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The view type is the item type's int value, which onCreateViewHolder compares against
    // OVERLAY_1.
    return mDataSource.get(position).getItemType().getValue();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CustomViewHolder mholder = (CustomViewHolder)holder;

    final ClickableItem item = mDataSource.get(position);
    // The binding cast matches because the holder was created for this same item type. Setting the
    // listener on every bind replaces the one from a recycled holder, so a click always calls the
    // current item. Types other than the two overlays get no listener.
    if(mDataSource.get(position).getItemType() == ClickableItem.ItemType.OVERLAY_1){
      ((OverlayGuide1Binding) mholder.getBinding()).cancelButton.setOnClickListener(v -> item.onClick());
    } else if(mDataSource.get(position).getItemType() == ClickableItem.ItemType.OVERLAY_2){
      ((OverlayGuide2Binding) mholder.getBinding()).okButton.setOnClickListener(v -> item.onClick());
    }
  }
}

/*
 * Keeps the view binding a RecyclerView holder was built from, whose root becomes the item view,
 * so adapters reach child views through getBinding.
 */
package com.samsung.android.watch.pptcontroller.common.items;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class CustomViewHolder extends RecyclerView.ViewHolder {

    private ViewBinding mBinding;

    public CustomViewHolder(ViewBinding binding) {
        super(binding.getRoot());

        this.mBinding = binding;
    }

    public ViewBinding getBinding() {
        return mBinding;
    }
}

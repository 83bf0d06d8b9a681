/*
 * Inflates the help layout through view binding as the content of a swipe-to-dismiss base
 * fragment. Once the view exists, it asks the root view for focus; getView() returning null there
 * makes requireNonNull throw a NullPointerException instead of failing silently.
 */
package com.samsung.android.watch.pptcontroller.main.selectdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.watch.pptcontroller.common.customview.SwipeDismissBaseFragment;
import com.samsung.android.watch.pptcontroller.databinding.HelpFragmentBinding;

import java.util.Objects;

public class HelpFragment extends SwipeDismissBaseFragment {
    private HelpFragmentBinding mBinding;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        mBinding = HelpFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getView()).requestFocus();
    }
}

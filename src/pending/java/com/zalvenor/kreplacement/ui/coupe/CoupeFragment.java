/*
 * Screen with five clickable panels and an ad container. createViewBinding inflates the layout.
 * initViews gives each panel a debounced CoupeClickListener that holds this fragment and an index,
 * so one listener class serves all five panels. onFirstShow loads an ad into adContainer through
 * the host activity.
 */
package com.zalvenor.kreplacement.ui.coupe;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentCoupeBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;

import org.jetbrains.annotations.NotNull;

import ads.AdHelper;
import handlers.CoupeClickListener;
import app.filecache.ViewUtils;

public final class CoupeFragment extends BaseFragment<FragmentCoupeBinding> {
    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Indices 0 to 4 follow clCoupe through clCoupe5 in order, and the index is the only value
        // that tells the listeners apart.
        ViewUtils.setDebouncedClickListener(binding.clCoupe, new CoupeClickListener(this, 0));
        ViewUtils.setDebouncedClickListener(binding.clCoupe2, new CoupeClickListener(this, 1));
        ViewUtils.setDebouncedClickListener(binding.clCoupe3, new CoupeClickListener(this, 2));
        ViewUtils.setDebouncedClickListener(binding.clCoupe4, new CoupeClickListener(this, 3));
        ViewUtils.setDebouncedClickListener(binding.clCoupe5, new CoupeClickListener(this, 4));
    }

    @Override
    public void onFirstShow() {
        // requireActivity throws an IllegalStateException if the fragment is not attached to an
        // activity when this runs.
        AdHelper.load(requireActivity(), binding.adContainer);
    }

    @NotNull
    @Override
    public ViewBinding createViewBinding(@NotNull LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment system adds the returned root view to the
        // container itself.
        return FragmentCoupeBinding.inflate(inflater, container, false);
    }
}

/*
 * Provides a single-row RecyclerView adapter whose row is a FrameLayout slot for an ad. The
 * activity given to the constructor is kept for the adapter's lifetime. On each bind, that
 * activity is handed to AdHelper.bindAdContainer together with the row's ad_container view.
 * onCreateViewHolder must find ad_container in item_ad_container or it throws, so every holder
 * that reaches bind has a container to pass on.
 */
package com.zalvenor.kreplacement.ui.record;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.databinding.ItemAdContainerBinding;
import com.whymkj.swapout.R;

import ads.AdHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FeedAdAdapter extends RecyclerView.Adapter {
    /**
     * Set once at construction; every bind passes this same instance to AdHelper.
     */
    public final Activity activity;

    public static final class FeedAdViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdContainerBinding binding;

        public FeedAdViewHolder(ItemAdContainerBinding itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }

    public FeedAdAdapter(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedAdViewHolder feedAdViewHolder = (FeedAdViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(feedAdViewHolder, "holder");
        // The activity is null-checked at bind time rather than in the constructor, so a null
        // passed to the constructor only fails on the first bind.
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        FrameLayout frameLayout = feedAdViewHolder.binding.adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
        // Runs on every bind, so a recycled or rebound holder calls AdHelper again with its
        // container.
        AdHelper.bindAdContainer(activity, frameLayout);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ad_container, viewGroup, false);
        // missingId records the id being looked up so the exception below can report its resource
        // name.
        int missingId = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, missingId);
        if (frameLayout != null) {
            return new FeedAdViewHolder(new ItemAdContainerBinding((ConstraintLayout) inflate, frameLayout));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Always one row, since the ad slot is not tied to any data list.
        return 1;
    }
}

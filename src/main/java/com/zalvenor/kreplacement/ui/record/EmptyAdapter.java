/*
 * Supplies a RecyclerView with exactly one row that shows a fixed message from the item_empty
 * layout. onCreateViewHolder inflates the layout and checks that its title and image views exist,
 * then wraps them in an ItemEmptyBinding. onBindViewHolder writes the message into that binding's
 * text view. The adapter holds no data, so nothing ever needs refreshing.
 */
package com.zalvenor.kreplacement.ui.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.databinding.ItemEmptyBinding;
import com.whymkj.swapout.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyAdapter extends RecyclerView.Adapter {

    /**
     * Keeps the binding so that bind time can reach the message view without another lookup.
     */
    public static final class EmptyAdViewHolder extends RecyclerView.ViewHolder {
        public final ItemEmptyBinding binding;

        public EmptyAdViewHolder(ItemEmptyBinding itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmptyAdViewHolder emptyAdViewHolder = (EmptyAdViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(emptyAdViewHolder, "holder");
        // The text is a constant, so every bind, including one on a recycled holder, produces the
        // same row.
        emptyAdViewHolder.binding.messageText.setText("暂无文件传输记录");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty, viewGroup, false);
        // missingId is updated before each lookup so that, when findChildViewById returns null,
        // the exception names the absent view; for example, a missing empty_title is reported by
        // its resource name.
        int missingId = R.id.empty_title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
        if (appCompatTextView != null) {
            missingId = R.id.image_empty;
            // The image is only checked for presence. The binding keeps just the root and the text
            // view.
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                return new EmptyAdViewHolder(new ItemEmptyBinding((ConstraintLayout) inflate, appCompatTextView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Fixed at one, so the adapter never reports zero rows.
        return 1;
    }
}

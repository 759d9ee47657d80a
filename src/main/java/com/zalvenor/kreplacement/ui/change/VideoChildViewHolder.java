/*
 * bindChild fills the cell in one pass: a square frame, the cover from item.data loaded by Coil,
 * the formatted length and a debounced click on the root, then the check through updateSelection.
 * updateSelection touches only the check box, so it refreshes the selection without reloading the
 * cover.
 */
package com.zalvenor.kreplacement.ui.change;

import app.change.ItemCheckChangeListener;
import app.change.MediaSelectionHelper;
import app.data.ExpendItem;
import app.filecache.ViewUtils;
import app.util.ColorSchemes;
import coil.Coil;
import coil.request.ImageRequest;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.databinding.ItemVideoBinding;
import listeners.BindingClickListener;

/**
 * Grid cell for a video of the media picker: a square cover with its length, and the check.
 */
public final class VideoChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {
    public static final int VIEW_TYPE = 0;
    public static final int viewType = VIEW_TYPE;
    public final ItemVideoBinding binding;

    public VideoChildViewHolder(ItemVideoBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    @Override
    public final void bindChild(MediaSelectionHelper adapterCallback, ExpendItem item, boolean isSelected) {
        // Ratio 1 makes the cell square; requestLayout makes a recycled frame measure again with
        // it.
        binding.aspectLayout.aspectRatio = 1f;
        binding.aspectLayout.requestLayout();
        ImageRequest.Builder builder = new ImageRequest.Builder(binding.image.getContext());
        builder.data(item.data);
        builder.target(binding.image);
        // The same drawable shows while loading and after a failed load.
        builder.placeholder(R.drawable.bg_error);
        builder.error(R.drawable.bg_error);
        Coil.imageLoader(binding.image.getContext()).enqueue(builder.build());
        binding.duration.setText(ColorSchemes.formatDuration(item.data.duration));
        ViewUtils.setDebouncedClickListener(binding.rootView, new BindingClickListener(this, 8));
        updateSelection(adapterCallback, item, isSelected);
    }

    @Override
    public final void updateSelection(MediaSelectionHelper adapterCallback, ExpendItem item, boolean isSelected) {
        // Clearing the listener first stops setChecked on a recycled box from firing the previous
        // item's listener; the listener for this item is attached afterwards.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(isSelected);
        binding.checkBox.setOnCheckedChangeListener(new ItemCheckChangeListener(adapterCallback, item, 3));
    }
}

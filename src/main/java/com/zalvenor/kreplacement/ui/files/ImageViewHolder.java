/*
 * Fills one image cell of a grid from a FileItemData. It makes the cell square, loads the file
 * into the image view through the Coil image loader, gives the cell a debounced click listener and
 * binds the checkbox last. Items that are not FileItemData are left untouched.
 */
package com.zalvenor.kreplacement.ui.files;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvenor.kreplacement.databinding.ItemImageBinding;
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whymkj.swapout.R;
import app.analysis.FileItemData;
import app.analysis.ItemCheckListener;
import app.analysis.ListItem;
import app.analysis.SelectionCallback;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import listeners.BindingClickListener;
import app.filecache.ViewUtils;

/**
 * 图片项的ViewHolder
 */
public final class ImageViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {

    public static final int VIEW_TYPE = 0;
    /**
     * View binding for the cell; the constructor passes its root view to the base holder.
     */
    public final ItemImageBinding binding;

    public ImageViewHolder(ItemImageBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    @Override
    public final void bind(ListItem item, boolean checked, SelectionCallback selectionCallback) {
        if (!(item instanceof FileItemData)) {
            return;
        }
        FileItemData fileItemData = (FileItemData) item;
        ItemImageBinding itemImageBinding = this.binding;
        QMUIAspectConstraintLayout aspectLayout = itemImageBinding.aspectLayout;
        // Square cell
        aspectLayout.aspectRatio = 1.0f / 1.0f;
        // aspectRatio is a plain field, so a layout pass is requested again for the new ratio to
        // be measured.
        aspectLayout.requestLayout();
        QMUIRadiusImageView image = itemImageBinding.image;
        ImageLoader imageLoader = Coil.imageLoader(image.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext());
        builder.data(fileItemData.file);
        builder.target(image);
        // The same drawable serves while the image loads and when the load fails.
        builder.placeholder(R.drawable.bg_error);
        builder.error(R.drawable.bg_error);
        imageLoader.enqueue(builder.build());
        ConstraintLayout constraintLayout = itemImageBinding.rootView;
        ViewUtils.setDebouncedClickListener(constraintLayout, new BindingClickListener(this, 17));
        bindSelection(item, checked, selectionCallback);
    }

    @Override
    public final void bindSelection(ListItem listItem, boolean checked, SelectionCallback selectionCallback) {
        ItemImageBinding itemImageBinding = this.binding;
        // Clearing the listener first keeps setChecked from calling back through the listener of
        // the item this holder showed before.
        itemImageBinding.checkBox.setOnCheckedChangeListener(null);
        itemImageBinding.checkBox.setChecked(checked);
        itemImageBinding.checkBox.setOnCheckedChangeListener(new ItemCheckListener(2, selectionCallback, listItem));
    }
}

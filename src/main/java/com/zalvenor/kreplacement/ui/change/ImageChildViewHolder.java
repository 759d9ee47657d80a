/*
 * Shows one image in the expandable change list as a square cell with a checkbox. bindChild forces
 * the cell's aspect ratio, has Coil load the item's file into the image view with bg_error as
 * placeholder and error, wires a debounced click and then calls updateSelection. updateSelection
 * only re-syncs the checkbox with the selection state.
 */
package com.zalvenor.kreplacement.ui.change;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.change.ItemCheckChangeListener;
import app.change.MediaSelectionHelper;
import listeners.BindingClickListener;
import app.data.ExpendItem;
import app.filecache.AppStorage;
import app.filecache.ViewUtils;

import com.zalvenor.kreplacement.databinding.ItemImageBinding;
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whymkj.swapout.R;

import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ImageChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {
    public static final int VIEW_TYPE = 0;
    public static final int viewType = VIEW_TYPE;
    public final ItemImageBinding binding;

    public ImageChildViewHolder(ItemImageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    @Override
    public final void bindChild(MediaSelectionHelper adapterCallback, ExpendItem item, boolean isSelected) {
        ItemImageBinding itemImageBinding = this.binding;
        QMUIAspectConstraintLayout aspectLayout = itemImageBinding.aspectLayout;
        // square cell: width / height of 1 / 1
        float ratio = 1;
        aspectLayout.aspectRatio = ratio / ratio;
        // requestLayout is needed because setting the field alone does not make the layout measure
        // again with the new ratio.
        aspectLayout.requestLayout();
        QMUIRadiusImageView image = itemImageBinding.image;
        ImageLoader imageLoaderSafely = coil.Coil.imageLoader(image.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(image.getContext());
        // The whole FileItem is passed as the request data, not a path or uri string.
        imageRequestBuilder.data(item.data);
        imageRequestBuilder.target(image);
        String str = AppStorage.rootDir;
        // bg_error shows while loading and stays if the load fails, so a recycled cell never keeps
        // the previous image.
        imageRequestBuilder.placeholder(R.drawable.bg_error);
        imageRequestBuilder.error(R.drawable.bg_error);
        imageLoaderSafely.enqueue(imageRequestBuilder.build());
        ConstraintLayout root = itemImageBinding.root;
        ViewUtils.setDebouncedClickListener(root, new BindingClickListener(this, 7));
        updateSelection(adapterCallback, item, isSelected);
    }

    @Override
    public final void updateSelection(MediaSelectionHelper adapterCallback, ExpendItem item, boolean isSelected) {
        ItemImageBinding itemImageBinding = this.binding;
        // The old listener is removed before setChecked, so the programmatic change is not
        // reported for the item this cell showed before.
        itemImageBinding.checkbox.setOnCheckedChangeListener(null);
        CompoundButton checkbox = itemImageBinding.checkbox;
        checkbox.setChecked(isSelected);
        // The listener captures this item and takes 2, where the audio and document holders pass 0
        // and 1.
        checkbox.setOnCheckedChangeListener(new ItemCheckChangeListener(adapterCallback, item, 2));
    }
}

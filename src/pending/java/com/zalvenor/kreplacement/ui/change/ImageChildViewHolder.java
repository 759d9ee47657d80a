package com.zalvenor.kreplacement.ui.change;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.change.ItemCheckChangeListener;
import app.change.MediaSelectionHelper;
import app.click.BindingClickListener;
import app.data.ExpendItem;
import app.filecache.AppStorage;
import app.filecache.ViewUtils;

import com.zalvenor.kreplacement.databinding.ItemImageBinding;
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whymkj.swapout.R;

import g.i_2;
import g.o_2;

/**
 * Grid cell for an image. It has a fixed shape and loads the image from the file item.
 */
public final class ImageChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {
    public static final int VIEW_TYPE = 0;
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
        // Needed so that the new aspect ratio takes effect on a recycled cell.
        aspectLayout.requestLayout();
        QMUIRadiusImageView image = itemImageBinding.image;
        i_2 imageLoaderSafely = g.a_2.a(image.getContext());
        p.f imageRequestBuilder = new p.f(image.getContext());
        // The FileItem itself is passed as the request data.
        imageRequestBuilder.c = item.data;
        imageRequestBuilder.d(image);
        String str = AppStorage.rootDir;
        imageRequestBuilder.c(R.drawable.bg_error);
        imageRequestBuilder.b(R.drawable.bg_error);
        ((o_2) imageLoaderSafely).b(imageRequestBuilder.a());
        ConstraintLayout root = itemImageBinding.root;
        ViewUtils.setDebouncedClickListener(root, new BindingClickListener(this, 7));
        // Selection is applied last, after the click listener is set.
        updateSelection(adapterCallback, item, isSelected);
    }

    @Override
    public final void updateSelection(MediaSelectionHelper adapterCallback, ExpendItem item, boolean isSelected) {
        ItemImageBinding itemImageBinding = this.binding;
        // Detached before setChecked so that restoring a recycled cell's state does not fire the
        // previous item's callback.
        itemImageBinding.checkbox.setOnCheckedChangeListener(null);
        CompoundButton checkbox = itemImageBinding.checkbox;
        checkbox.setChecked(isSelected);
        checkbox.setOnCheckedChangeListener(new ItemCheckChangeListener(adapterCallback, item, 2));
    }
}

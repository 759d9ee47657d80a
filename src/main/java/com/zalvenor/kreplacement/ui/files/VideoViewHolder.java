/*
 * Fills one video cell of a grid from a FileItemData. It makes the cell square, loads a picture
 * for the file into the image view through the Coil image loader and writes the formatted
 * duration. It then sets a debounced click listener and binds the checkbox last. Items that are
 * not FileItemData are left as they were.
 */
package com.zalvenor.kreplacement.ui.files;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvenor.kreplacement.databinding.ItemVideoBinding;
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.ralterix.android.filemanager.model.FileItem;
import com.whymkj.swapout.R;
import app.analysis.FileItemData;
import app.analysis.ItemCheckListener;
import app.analysis.ListItem;
import app.analysis.SelectionCallback;
import app.util.ColorSchemes;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import listeners.BindingClickListener;
import app.filecache.ViewUtils;

/**
 * 视频项的ViewHolder
 */
public final class VideoViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {

    public static final int VIEW_TYPE = 0;
    /**
     * View binding for the cell; the constructor hands its root view to the base holder.
     */
    public final ItemVideoBinding binding;

    public VideoViewHolder(ItemVideoBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    @Override
    public final void bind(ListItem item, boolean checked, SelectionCallback selectionCallback) {
        if (!(item instanceof FileItemData)) {
            return;
        }
        FileItemData fileItemData = (FileItemData) item;
        ItemVideoBinding itemVideoBinding = this.binding;
        QMUIAspectConstraintLayout aspectLayout = itemVideoBinding.aspectLayout;
        // Square cell
        aspectLayout.aspectRatio = 1.0f / 1.0f;
        // The ratio is a plain field, so a new layout pass is requested for it to take effect.
        aspectLayout.requestLayout();
        AppCompatImageView appCompatImageView = itemVideoBinding.image;
        ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(appCompatImageView.getContext());
        FileItem fileItem = fileItemData.file;
        builder.data(fileItem);
        builder.target(appCompatImageView);
        // bg_error is shown both while the picture loads and if the load fails.
        builder.placeholder(R.drawable.bg_error);
        builder.error(R.drawable.bg_error);
        imageLoader.enqueue(builder.build());
        // The file item's duration field goes through ColorSchemes.formatDuration to make the
        // duration label text.
        itemVideoBinding.duration.setText(ColorSchemes.formatDuration(fileItem.duration));
        ConstraintLayout constraintLayout = itemVideoBinding.rootView;
        ViewUtils.setDebouncedClickListener(constraintLayout, new BindingClickListener(this, 18));
        bindSelection(item, checked, selectionCallback);
    }

    @Override
    public final void bindSelection(ListItem listItem, boolean checked, SelectionCallback selectionCallback) {
        ItemVideoBinding itemVideoBinding = this.binding;
        // Removing the listener before setChecked keeps the new state from being reported through
        // a listener bound to an earlier item.
        itemVideoBinding.checkBox.setOnCheckedChangeListener(null);
        itemVideoBinding.checkBox.setChecked(checked);
        itemVideoBinding.checkBox.setOnCheckedChangeListener(new ItemCheckListener(3, selectionCallback, listItem));
    }
}

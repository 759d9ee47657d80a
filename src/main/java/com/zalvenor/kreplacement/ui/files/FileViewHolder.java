/*
 * Fills one row of a file list from a FileItemData: it picks a cover for the file, writes the
 * name, size and modified date, sets a debounced click listener on the row and binds the checkbox.
 * Images, videos and files with a cover get a rounded picture loaded through the Coil image
 * loader, with the type icon as placeholder and error drawable. Any other file gets only its type
 * icon, with square corners. bind always ends in bindSelection, which rewires the checkbox for the
 * item it is given.
 */
package com.zalvenor.kreplacement.ui.files;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvenor.kreplacement.databinding.ItemFileBinding;
import com.ralterix.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import app.analysis.FileItemData;
import app.analysis.ItemCheckListener;
import app.analysis.ListItem;
import app.analysis.SelectionCallback;
import app.util.ColorSchemes;
import icons.FileIcons;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import listeners.BindingClickListener;
import app.util.IconCache;
import app.filecache.ViewUtils;

import java.util.Date;

public final class FileViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {

    public static final int VIEW_TYPE = 0;
    /**
     * View binding for the row; the constructor hands its root view to the base holder.
     */
    public final ItemFileBinding binding;

    public FileViewHolder(ItemFileBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    @Override
    public final void bind(ListItem item, boolean checked, SelectionCallback selectionCallback) {
        // Items of any other type are skipped, so the row keeps whatever it showed before.
        if (!(item instanceof FileItemData)) {
            return;
        }
        FileItemData fileItemData = (FileItemData) item;
        ItemFileBinding itemFileBinding = this.binding;
        // Holders are reused, so the radius is reset first; only the two picture branches set it
        // back to rounded.
        itemFileBinding.cover.setCornerRadius(0);
        FileItem fileItem = fileItemData.file;
        QMUIRadiusImageView cover = itemFileBinding.cover;
        if (fileItem.isImage() || fileItem.isVideo()) {
            Context context = this.itemView.getContext();
            // 5 dp in pixels, cut down by the int cast: at density 2.75 this is 13.75, so 13 px.
            cover.setCornerRadius((int) (context.getResources().getDisplayMetrics().density * 5));
            ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(cover.getContext());
            builder.data(fileItem);
            builder.target(cover);
            // The type icon shows while the picture loads and stays there if the load fails.
            builder.placeholder(FileIcons.iconFor(fileItem));
            builder.error(FileIcons.iconFor(fileItem));
            imageLoader.enqueue(builder.build());
        } else if (fileItem.hasCover()) {
            Context context2 = this.itemView.getContext();
            cover.setCornerRadius((int) (5 * context2.getResources().getDisplayMetrics().density));
            ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(cover.getContext());
            builder.data(fileItem);
            builder.target(cover);
            builder.placeholder(FileIcons.iconFor(fileItem));
            builder.error(FileIcons.iconFor(fileItem));
            imageLoader.enqueue(builder.build());
        } else {
            // Other files only show their type icon
            Integer icon = Integer.valueOf(FileIcons.iconFor(fileItem));
            ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(cover.getContext());
            // The icon's resource id is the request data, and this request has no placeholder or
            // error drawable.
            builder.data(icon);
            builder.target(cover);
            imageLoader.enqueue(builder.build());
        }
        String name = fileItem.name;
        itemFileBinding.name.setText(name);
        String size = IconCache.formatFileSize(fileItem.size);
        itemFileBinding.size.setText(size);
        long seconds = fileItem.modifiedTime;
        // modifiedTime is taken as seconds and turned into milliseconds for Date, so 1700000000
        // becomes 1700000000000.
        String format = ColorSchemes.dateFormat.getValue().format(new Date(seconds * 1000));
        itemFileBinding.date.setText(format);
        ConstraintLayout constraintLayout = itemFileBinding.rootView;
        ViewUtils.setDebouncedClickListener(constraintLayout, new BindingClickListener(this, 16));
        bindSelection(item, checked, selectionCallback);
    }

    @Override
    public final void bindSelection(ListItem listItem, boolean checked, SelectionCallback selectionCallback) {
        ItemFileBinding itemFileBinding = this.binding;
        // The old listener is removed before setChecked, so setting the state for this item is not
        // reported through a listener tied to the item shown before.
        itemFileBinding.checkBox.setOnCheckedChangeListener(null);
        itemFileBinding.checkBox.setChecked(checked);
        itemFileBinding.checkBox.setOnCheckedChangeListener(new ItemCheckListener(1, selectionCallback, listItem));
    }

}

/*
 * Shows one document file in the expandable change list, using the same row layout as audio files.
 * It adds a type icon in the cover view, picked from the file by FileIcons.iconFor. bindChild sets
 * the name, the icon, the modified time and the formatted size, wires a debounced row click and
 * ends with updateSelection. updateSelection only re-syncs the checkbox, so it can refresh
 * selection on its own.
 */
package com.zalvenor.kreplacement.ui.change;

import android.widget.CompoundButton;

import app.change.ItemCheckChangeListener;
import app.change.MediaSelectionHelper;
import listeners.BindingClickListener;
import icons.FileIcons;
import app.data.ExpendItem;
import app.filecache.ViewUtils;
import app.util.ColorSchemes;
import app.util.IconCache;

import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;
import com.ralterix.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import coil.ImageLoader;
import coil.request.ImageRequest;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class DocumentChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {
    public static final int VIEW_TYPE = 0;
    public static final int viewType = VIEW_TYPE;
    public final ItemAudioBinding binding;

    public DocumentChildViewHolder(ItemAudioBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    @Override
    public final void bindChild(MediaSelectionHelper adapterCallback, ExpendItem item, boolean isSelected) {
        ItemAudioBinding itemAudioBinding = this.binding;
        FileItem file = item.data;
        itemAudioBinding.titleText.setText(file.name);
        QMUIRadiusImageView qMUIRadiusImageView = itemAudioBinding.cover;
        LinkedHashMap iconMap = BaseFileItemAdapter.mimeIcons;
        // The icon is a drawable resource id chosen from the file. Coil loads it into the cover
        // view; no placeholder or error drawable is set here.
        Integer iconRes = FileIcons.iconFor(file);
        ImageLoader imageLoader = coil.Coil.imageLoader(qMUIRadiusImageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(qMUIRadiusImageView.getContext());
        imageRequestBuilder.data(iconRes);
        imageRequestBuilder.target(qMUIRadiusImageView);
        ImageRequest imageRequest = imageRequestBuilder.build();
        imageLoader.enqueue(imageRequest);
        // lastModified is taken as seconds and scaled to the milliseconds that Date expects; for
        // example 90 becomes 90,000 ms.
        long modifiedMillis = file.lastModified * 1000;
        kotlin.Lazy scheme = ColorSchemes.scheme;
        // A new formatter, with the default locale and time zone, is built on each bind.
        String format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(modifiedMillis));
        itemAudioBinding.tipText.setText(format);
        itemAudioBinding.sizeText.setText(IconCache.formatFileSize(file.size));
        QMUIConstraintLayout root = itemAudioBinding.root;
        ViewUtils.setDebouncedClickListener(root, new BindingClickListener(this, 6));
        // Selection is applied after all display fields are set.
        updateSelection(adapterCallback, item, isSelected);
    }

    @Override
    public final void updateSelection(MediaSelectionHelper adapterCallback, ExpendItem item, boolean isSelected) {
        ItemAudioBinding itemAudioBinding = this.binding;
        // Detaching first keeps setChecked from firing the listener left by the item this recycled
        // row showed before.
        itemAudioBinding.checkbox.setOnCheckedChangeListener(null);
        CompoundButton checkbox = itemAudioBinding.checkbox;
        checkbox.setChecked(isSelected);
        // This holder passes 1 where the audio holder passes 0 and the image holder passes 2. The
        // listener captures the current item.
        checkbox.setOnCheckedChangeListener(new ItemCheckChangeListener(adapterCallback, item, 1));
    }
}

/*
 * Shows one audio file in the expandable change list: its name, modified time and formatted size,
 * plus a checkbox that follows the selection state. bindChild fills the text fields, sets a
 * debounced row click and then calls updateSelection. updateSelection only touches the checkbox,
 * so it can be called alone to refresh selection without rebinding the text.
 */
package com.zalvenor.kreplacement.ui.change;

import android.widget.CompoundButton;

import app.change.ItemCheckChangeListener;
import app.change.MediaSelectionHelper;
import listeners.BindingClickListener;
import app.data.ExpendItem;
import app.filecache.ViewUtils;
import app.util.ColorSchemes;
import app.util.IconCache;

import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.ralterix.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AudioChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {
    public static final int VIEW_TYPE = 0;
    public static final int viewType = VIEW_TYPE;
    public final ItemAudioBinding binding;

    public AudioChildViewHolder(ItemAudioBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    @Override
    public final void bindChild(MediaSelectionHelper adapterCallback, ExpendItem item, boolean isSelected) {
        ItemAudioBinding itemAudioBinding = this.binding;
        FileItem file = item.data;
        itemAudioBinding.titleText.setText(file.name);
        // lastModified is treated as seconds and scaled to the milliseconds that Date expects; for
        // example 1500 becomes 1,500,000 ms.
        long modifiedMillis = file.lastModified * 1000;
        kotlin.Lazy scheme = ColorSchemes.scheme;
        // The formatter is built on each bind with the device's default locale and time zone.
        String format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(modifiedMillis));
        itemAudioBinding.tipText.setText(format);
        itemAudioBinding.sizeText.setText(IconCache.formatFileSize(file.size));
        QMUIConstraintLayout root = itemAudioBinding.root;
        ViewUtils.setDebouncedClickListener(root, new BindingClickListener(this, 4));
        // Selection is applied last, after every display field is set.
        updateSelection(adapterCallback, item, isSelected);
    }

    @Override
    public final void updateSelection(MediaSelectionHelper adapterCallback, ExpendItem item, boolean isSelected) {
        ItemAudioBinding itemAudioBinding = this.binding;
        // The old listener is detached first. setChecked fires any attached listener, so without
        // this a recycled row would report a change the user never made, against the item it
        // showed before.
        itemAudioBinding.checkbox.setOnCheckedChangeListener(null);
        CompoundButton checkbox = itemAudioBinding.checkbox;
        checkbox.setChecked(isSelected);
        // The new listener captures this row's item, so later user taps are reported for the right
        // entry.
        checkbox.setOnCheckedChangeListener(new ItemCheckChangeListener(adapterCallback, item, 0));
    }
}

/*
 * Binds one audio file row: the name, the formatted duration, the formatted size and a selection
 * checkbox. bind fills the row and then calls bindSelection. bindSelection can also be called
 * alone to refresh only the checkbox state.
 */
package com.zalvenor.kreplacement.ui.files;

import android.widget.TextView;

import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.ralterix.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import listeners.BindingClickListener;

import app.analysis.FileItemData;
import app.analysis.ItemCheckListener;
import app.analysis.ListItem;
import app.analysis.SelectionCallback;

import app.filecache.ViewUtils;

import app.util.IconCache;

import app.util.ColorSchemes;

import kotlin.jvm.internal.Intrinsics;

public final class AudioViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {
    /**
     * The view type for audio rows, which tells the adapter to create this holder.
     */
    public static final int VIEW_TYPE = 0;
    public final ItemAudioBinding binding;

    public AudioViewHolder(ItemAudioBinding itemAudioBinding) {
        super(itemAudioBinding.getRoot());
        this.binding = itemAudioBinding;
    }

    @Override
    public final void bind(ListItem listItem, boolean checked, SelectionCallback selectionCallback) {
        Intrinsics.checkNotNullParameter(selectionCallback, "adapterCallback");
        // Any other ListItem subtype is ignored, so the row keeps whatever a previous bind left in
        // it.
        if (listItem instanceof FileItemData) {
            FileItemData fileItemData = (FileItemData) listItem;
            ItemAudioBinding itemAudioBinding = this.binding;
            FileItem file = fileItemData.file;
            itemAudioBinding.titleText.setText(file.name);
            // ColorSchemes.formatDuration turns the file's duration value into the text shown
            // under the title.
            String duration = ColorSchemes.formatDuration(file.duration);
            TextView textView = itemAudioBinding.tipText;
            textView.setText(duration);
            itemAudioBinding.sizeText.setText(IconCache.formatSize(file.size));
            QMUIConstraintLayout qMUIConstraintLayout = itemAudioBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(qMUIConstraintLayout, "getRoot(...)");
            // The row click is debounced through ViewUtils; BindingClickListener gets this holder
            // and a code of 15.
            ViewUtils.setDebouncedClickListener(qMUIConstraintLayout, new BindingClickListener(this, 15));
            bindSelection(listItem, checked, selectionCallback);
        }
    }

    @Override
    public final void bindSelection(ListItem listItem, boolean checked, SelectionCallback selectionCallback) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        Intrinsics.checkNotNullParameter(selectionCallback, "adapterCallback");
        ItemAudioBinding itemAudioBinding = this.binding;
        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not report a user selection to the callback.
        itemAudioBinding.checkbox.setOnCheckedChangeListener(null);
        itemAudioBinding.checkbox.setChecked(checked);
        itemAudioBinding.checkbox.setOnCheckedChangeListener(new ItemCheckListener(0, selectionCallback, listItem));
    }
}

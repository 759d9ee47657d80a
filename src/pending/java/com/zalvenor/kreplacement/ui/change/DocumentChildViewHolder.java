package com.zalvenor.kreplacement.ui.change;

import android.widget.CompoundButton;

import app.change.ItemCheckChangeListener;
import app.change.MediaSelectionHelper;
import app.click.BindingClickListener;
import app.core.ThumbnailSource;
import app.data.ExpendItem;
import app.filecache.ViewUtils;
import app.scheme.ColorSchemes;
import app.util.IconCache;

import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;
import com.ralterix.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import g.i_2;
import g.o_2;

import p.h_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Document row that reuses the audio layout. Unlike the audio row, it fills the cover with an icon
 * chosen for the file.
 */
public final class DocumentChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {
    public static final int VIEW_TYPE = 0;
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
        LinkedHashMap iconMap = BaseFileItemAdapter.iconMap;
        // The cover shows the icon resource from ThumbnailSource.iconOf, not a preview of the
        // file.
        Integer iconRes = ThumbnailSource.iconOf(file);
        i_2 imageLoader = g.a_2.a(qMUIRadiusImageView.getContext());
        p.f imageRequestBuilder = new p.f(qMUIRadiusImageView.getContext());
        imageRequestBuilder.c = iconRes;
        imageRequestBuilder.d(qMUIRadiusImageView);
        h_2 imageRequest = imageRequestBuilder.a();
        ((o_2) imageLoader).b(imageRequest);
        // lastModified is treated as seconds. For example, 1,700,000,000 s becomes
        // 1,700,000,000,000 ms.
        long modifiedMillis = file.lastModified * 1000;
        z6.j_2 scheme = ColorSchemes.scheme;
        // Uses the device's default locale and time zone, on a 24-hour clock.
        String format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(modifiedMillis));
        itemAudioBinding.tipText.setText(format);
        itemAudioBinding.sizeText.setText(IconCache.formatFileSize(file.size));
        QMUIConstraintLayout root = itemAudioBinding.root;
        ViewUtils.setDebouncedClickListener(root, new BindingClickListener(this, 6));
        updateSelection(adapterCallback, item, isSelected);
    }

    @Override
    public final void updateSelection(MediaSelectionHelper adapterCallback, ExpendItem item, boolean isSelected) {
        ItemAudioBinding itemAudioBinding = this.binding;
        // Detached before setChecked so that a recycled row does not report a change for the item
        // it showed before.
        itemAudioBinding.checkbox.setOnCheckedChangeListener(null);
        CompoundButton checkbox = itemAudioBinding.checkbox;
        checkbox.setChecked(isSelected);
        checkbox.setOnCheckedChangeListener(new ItemCheckChangeListener(adapterCallback, item, 1));
    }
}

/*
 * Header row holder: bind writes the group title and a bracketed count into its views and then
 * hides the letter, count and divider views with ViewUtils.hide. Headers have no checkbox, so
 * bindSelection only checks its arguments, and a payload rebind does not change a header.
 */
package com.zalvenor.kreplacement.ui.app;

import android.content.pm.PackageManager;
import android.view.View;

import app.apk.ApkSelection;
import app.apk.GroupItem;

import com.zalvenor.kreplacement.databinding.ItemAppTitleBinding;
import com.qmuiteam.qmui.layout.QMUIButton;

import app.transfer2.TransferAppHolder;

import kotlin.jvm.internal.Intrinsics;

import app.filecache.ViewUtils;

public final class ApkTitleViewHolder extends ApkAdapter.BaseApkInfoViewHolder {
    public final ItemAppTitleBinding binding;

    public ApkTitleViewHolder(ItemAppTitleBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        Intrinsics.checkNotNullExpressionValue(binding.rootView, "getRoot(...)");
    }

    @Override
    public void bind(ApkSelection item, PackageManager packageManager, boolean selected, TransferAppHolder adapterCallback) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        // Any item other than a GroupItem leaves the views unchanged.
        if (!(item instanceof GroupItem)) return;
            this.binding.textLetter.setText(((GroupItem) item).title);
            // For example, a count of 12 is shown as "(12)".
            binding.textNum.setText("(" + ((GroupItem) item).count + ")");
            this.bindSelection(item, selected, adapterCallback);
            // The text is set before the views are hidden, so showing them again later shows
            // current values.
            ViewUtils.hide(binding.textNum);
            QMUIButton letterView = this.binding.textLetter;
            Intrinsics.checkNotNullExpressionValue(letterView, "textLetter");
            ViewUtils.hide(letterView);
            View dividerView = this.binding.divider;
            Intrinsics.checkNotNullExpressionValue(dividerView, "divider");
            ViewUtils.hide(dividerView);
    }

    @Override
    public void bindSelection(ApkSelection item, boolean selected, TransferAppHolder adapterCallback) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
    }
}

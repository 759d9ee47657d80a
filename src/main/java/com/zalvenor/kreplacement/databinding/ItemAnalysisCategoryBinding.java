/*
 * Carries the views of one storage-category row, all passed in already found, so a holder can set
 * them without searching again.
 */
package com.zalvenor.kreplacement.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * Views of item_analysis_category (icon, name, "N个/size", progress and share); AnalysisStorageAdapter builds it.
 */
public final class ItemAnalysisCategoryBinding implements ViewBinding {
    public final ShapeConstraintLayout rootView;
    public final AppCompatTextView count;
    public final AppCompatImageView icon;
    public final QMUIProgressBar progressBar;
    public final AppCompatTextView title;
    public final TextView tvProValue;

    /**
     * No checks run here. Every argument is stored as given, so a null passed in stays null in its
     * field.
     */
    public ItemAnalysisCategoryBinding(ShapeConstraintLayout rootView, AppCompatTextView count, AppCompatImageView icon,
            QMUIProgressBar progressBar, AppCompatTextView title, TextView tvProValue) {
        this.rootView = rootView;
        this.count = count;
        this.icon = icon;
        this.progressBar = progressBar;
        this.title = title;
        this.tvProValue = tvProValue;
    }

    /**
     * Returns the concrete ShapeConstraintLayout rather than View, so callers of this type reach
     * the shape layout without a cast.
     */
    @Override
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }
}

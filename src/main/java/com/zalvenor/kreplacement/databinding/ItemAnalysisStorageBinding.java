/*
 * Bundles the colour view, title and size texts of a legend row with its root, all handed in by
 * the caller.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_analysis_storage (a legend row: colour, title, size); AnalysisStorageAdapter builds it.
 */
public final class ItemAnalysisStorageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView size;
    public final TextView title;
    public final View view;

    public ItemAnalysisStorageBinding(ConstraintLayout rootView, TextView size, TextView title, View view) {
        this.rootView = rootView;
        this.size = size;
        this.title = title;
        this.view = view;
    }

    /**
     * Narrows the return type to ConstraintLayout, so no cast is needed when the root is used as a
     * layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

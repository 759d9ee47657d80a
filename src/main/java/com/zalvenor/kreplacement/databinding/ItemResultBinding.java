/*
 * Holds one result row's count, type and tip texts plus two images, errView and finishView, stored
 * as handed in.
 */
package com.zalvenor.kreplacement.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_result, a row of the stop page.
 */
public final class ItemResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView count;
    public final AppCompatImageView errView;
    public final AppCompatImageView finishView;
    public final AppCompatTextView tip;
    public final AppCompatTextView type;

    /**
     * Unlike most row bindings, this constructor has no null annotations, so nothing marks the
     * views as required.
     */
    public ItemResultBinding(ConstraintLayout root, AppCompatTextView count, AppCompatImageView errView, AppCompatImageView finishView, AppCompatTextView tip, AppCompatTextView type) {
        this.root = root;
        this.count = count;
        this.errView = errView;
        this.finishView = finishView;
        this.tip = tip;
        this.type = type;
    }

    /**
     * Declares ConstraintLayout as the return type, so callers get the layout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Holds a group title row's root, check box and title text, all stored as passed and fixed after
 * construction.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_title (a group title row of the file lists), built by BaseFileItemAdapter.
 * checkIcon is the same check box as checkbox.
 */
public final class ItemTitleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatCheckBox checkbox;
    public final AppCompatCheckBox checkIcon;
    public final AppCompatTextView textTitle;

    public ItemTitleBinding(@NonNull ConstraintLayout root, @NonNull AppCompatCheckBox checkbox,
            @NonNull AppCompatTextView textTitle) {
        this.root = root;
        this.checkbox = checkbox;
        // Both fields refer to one view, so a listener or state set through checkIcon shows on
        // checkbox too. The constructor takes no separate argument for it.
        this.checkIcon = checkbox;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

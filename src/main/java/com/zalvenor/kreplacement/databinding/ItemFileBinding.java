/*
 * Holds a document row's root, check box, rounded cover, date, size and name views, stored as
 * passed in and never changed.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Binding of item_file (a document row of the file lists), built by BaseFileItemAdapter.
 */
public final class ItemFileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * This field is named checkBox with a capital B, unlike the checkbox field of the other row
     * bindings.
     */
    public final AppCompatCheckBox checkBox;
    public final QMUIRadiusImageView cover;
    public final AppCompatTextView date;
    public final AppCompatTextView size;
    public final AppCompatTextView name;

    /**
     * The argument order is check box, cover, date, size, name. Date, size and name share a type,
     * so swapped arguments compile but show in the wrong views.
     */
    public ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox,
            @NonNull QMUIRadiusImageView cover, @NonNull AppCompatTextView date,
            @NonNull AppCompatTextView size, @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.cover = cover;
        this.date = date;
        this.size = size;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

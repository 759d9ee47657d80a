/*
 * Holds the views of a letter header in the transfer app list: a divider, the letter shown on a
 * QMUIButton and a count text.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIButton;

/** Binding of item_app_title (a letter header of the transfer app list); ApkAdapter looks the views up itself. */
public final class ItemAppTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The divider is typed as a plain View, so any kind of view in the layout fits.
     */
    public final View divider;
    public final QMUIButton textLetter;
    public final AppCompatTextView textNum;

    /**
     * Finds nothing itself; each argument is stored exactly as passed.
     */
    public ItemAppTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull QMUIButton textLetter,
                               @NonNull AppCompatTextView textNum) {
        this.rootView = rootView;
        this.divider = divider;
        this.textLetter = textLetter;
        this.textNum = textNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

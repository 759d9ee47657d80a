/*
 * Holds an app row's root, check box, icon, name and size views in final fields, which the
 * constructor sets once.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** Binding of item_apk (an app row of the app picker); ChangeApkAdapter looks the views up itself. */
public final class ItemApkBinding implements ViewBinding {
    /**
     * This field is named root rather than rootView, and getRoot returns it as a plain View.
     */
    public final ConstraintLayout root;
    public final AppCompatCheckBox checkbox;
    public final QMUIRadiusImageView image;
    public final AppCompatTextView textAppName;
    public final AppCompatTextView textAppSize;

    public ItemApkBinding(@NonNull ConstraintLayout root, @NonNull AppCompatCheckBox checkbox, @NonNull QMUIRadiusImageView image,
                          @NonNull AppCompatTextView textAppName, @NonNull AppCompatTextView textAppSize) {
        this.root = root;
        this.checkbox = checkbox;
        this.image = image;
        this.textAppName = textAppName;
        this.textAppSize = textAppSize;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

/*
 * Holds the views of one app row in the transfer list: a LinearLayoutCompat root, a check box, a
 * rounded icon and a name. Unlike the picker's row, it has no size view.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** Binding of item_app (an app row of the transfer app list); ApkAdapter looks the views up itself. */
public final class ItemAppBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatCheckBox checkbox;
    public final QMUIRadiusImageView image;
    public final AppCompatTextView textAppName;

    public ItemAppBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatCheckBox checkbox,
                          @NonNull QMUIRadiusImageView image, @NonNull AppCompatTextView textAppName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.image = image;
        this.textAppName = textAppName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

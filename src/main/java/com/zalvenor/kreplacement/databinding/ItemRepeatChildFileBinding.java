/*
 * A ViewBinding with no view fields, whose getRoot returns null.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemRepeatChildFileBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}

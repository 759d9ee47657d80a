/*
 * A ViewBinding that holds no views; getRoot returns null and nothing here inflates it.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemRepeatFileBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}

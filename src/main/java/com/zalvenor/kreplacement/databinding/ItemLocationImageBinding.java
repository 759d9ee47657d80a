/*
 * A ViewBinding that holds no views; its getRoot returns null.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemLocationImageBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}

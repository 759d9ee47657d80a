/*
 * A ViewBinding that holds no views; getRoot returns null.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutPermissionExplainBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}

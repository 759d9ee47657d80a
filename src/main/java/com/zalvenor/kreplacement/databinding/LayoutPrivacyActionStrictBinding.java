/*
 * Holds the root ConstraintLayout and checkbox of a privacy action view for code that builds the
 * binding itself. There is no inflate or bind here, so the caller must already have the views.
 * getRoot hands back the same root that was passed to the constructor.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutPrivacyActionStrictBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatCheckBox checkBox;

    public LayoutPrivacyActionStrictBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull QMUIRoundButton confirmButton,
                                            @NonNull AppCompatCheckBox checkBox,
                                            @NonNull AppCompatTextView messageText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

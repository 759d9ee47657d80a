/*
 * Holds the views of the default privacy action layout: the root, an agree text, a rounded agree
 * button and the privacy link text. All are set once in the constructor.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {
    /**
     * The root is called rootLayout here, not rootView or root as in the row bindings. getRoot
     * returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView agreeText;
    @NonNull
    public final QMUIRoundLinearLayout btnAgree;
    /**
     * QMUISpanTouchFixTextView is QMUI's text view for touchable spans, such as links inside text.
     */
    @NonNull
    public final QMUISpanTouchFixTextView privacyLink;

    public LayoutPrivacyActionDefaultBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView agreeText,
                                             @NonNull QMUIRoundLinearLayout btnAgree,
                                             @NonNull QMUISpanTouchFixTextView privacyLink) {
        this.rootLayout = rootLayout;
        this.agreeText = agreeText;
        this.btnAgree = btnAgree;
        this.privacyLink = privacyLink;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

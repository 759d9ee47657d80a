/*
 * Groups the root, disagree button, span-aware content text, action container and title of the
 * privacy dialog. The caller finds the views and passes them to the constructor; the @NonNull
 * marks state that none of them should be null.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * Unlike the confirm dialog bindings, the root field is named rootLayout and getRoot is typed only
 * as View.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton btnDisagree;
    @NonNull
    public final QMUISpanTouchFixTextView content;
    @NonNull
    public final FrameLayout privacyActionContainer;
    @NonNull
    public final AppCompatTextView title;

    public DialogPrivacyBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton btnDisagree,
                                @NonNull QMUISpanTouchFixTextView content,
                                @NonNull FrameLayout privacyActionContainer, @NonNull AppCompatTextView title) {
        this.rootLayout = rootLayout;
        this.btnDisagree = btnDisagree;
        this.content = content;
        this.privacyActionContainer = privacyActionContainer;
        this.title = title;
    }

    /**
     * Widened to View, so callers that need ConstraintLayout methods must use the rootLayout
     * field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

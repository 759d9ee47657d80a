/*
 * Groups the root, round cancel and confirm buttons, span-aware content text and title of a
 * confirm dialog layout. The caller resolves the views and passes them in; nothing is looked up
 * here.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * Views of the confirm dialog layout, bound by the dialog itself.
 */
public final class DialogMessageConfirmBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final QMUIRoundButton btnCancel;

    public final QMUIRoundButton btnSure;

    public final QMUISpanTouchFixTextView content;

    public final AppCompatTextView title;

    /**
     * Only assigns the given references, with no lookup or check, so any null passed in stays null
     * in the field.
     */
    public DialogMessageConfirmBinding(ConstraintLayout rootView, QMUIRoundButton btnCancel, QMUIRoundButton btnSure, QMUISpanTouchFixTextView content, AppCompatTextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.content = content;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout type, so the dialog can use it as its content view without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

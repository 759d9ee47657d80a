/*
 * Groups the root, cancel and confirm buttons, content text and title of dialog_message_confirm2.
 * The views are found elsewhere and handed in, and this class stores them unchanged.
 */
package com.zalvenor.kreplacement.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_message_confirm2, bound by MessageConfirmDialog2.
 */
public final class DialogMessageConfirm2Binding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnSure;

    public final AppCompatTextView content;

    public final AppCompatTextView title;

    /**
     * Only stores the given references; the caller decides which views fill each slot and whether
     * they are null.
     */
    public DialogMessageConfirm2Binding(ConstraintLayout rootView, AppCompatButton btnCancel, AppCompatButton btnSure, AppCompatTextView content, AppCompatTextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.content = content;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Builds a two-button confirmation dialog from the dialog_confirm_normal layout. The constructor
 * inflates the layout and checks each required child by ID. It keeps the found views in a
 * DialogConfirmNormalBinding and wires the sure and cancel buttons to ConfirmNormalDialogListener
 * with indexes 0 and 1. Callers set the public title, content and button texts, then call show(),
 * which copies them into the views. Later edits reach the screen only on the next show().
 */
package com.zalvenor.kreplacement.dialog;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.dialog.ConfirmNormalDialogListener;
import app.filecache.ViewUtils;

import com.zalvenor.kreplacement.databinding.DialogConfirmNormalBinding;
import android.content.Context;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.whymkj.swapout.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmNormalDialog extends QMUIBaseDialog {

    public final DialogConfirmNormalBinding binding;

    /**
     * Second constructor argument, returned by getOnCancel().
     */
    public final Function0 cancelCallback;

    /**
     * First constructor argument, returned by getOnConfirm().
     */
    public final Function0 sureCallback;

    public CharSequence title;

    public CharSequence content;

    public CharSequence sureText;

    public CharSequence cancelText;
    /**
     * A color resource ID, not a color value; show() resolves it through the context each time it
     * runs.
     */
    public final int buttonColor;

    public ConfirmNormalDialog(Context context, Function0 presenterAction, Function0 presenterAction2) {
        super(context, R.style.MessageDialogStyle);
        this.sureCallback = presenterAction;
        this.cancelCallback = presenterAction2;
        this.sureText = "\u786e\u5b9a";
        this.cancelText = "\u53d6\u6d88";
        this.buttonColor = R.color.primaryBlue;
        // Bind the inflated layout by hand; a missing child view fails with its resource name.
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_normal, null, false);
        // missingId is set to each view's ID just before its lookup, so a null result falls out of
        // the nested ifs with that ID still held; e.g. with btn_sure absent it holds
        // R.id.btn_sure.
        int missingId = R.id.btn_cancel;
        QMUIRoundButton btnCancel = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_sure;
            QMUIRoundButton btnSure = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_sure);
            if (btnSure != null) {
                missingId = R.id.content;
                QMUISpanTouchFixTextView contents = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(view,
                        R.id.content);
                if (contents != null) {
                    missingId = R.id.privacy_container;
                    // privacy_container is only checked for presence and is not stored in the
                    // binding.
                    if ((QMUIConstraintLayout) ViewBindings.findChildViewById(view, R.id.privacy_container) != null) {
                        missingId = R.id.title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new DialogConfirmNormalBinding(root, btnCancel, btnSure, contents, title);
                            // -1 is MATCH_PARENT, so the root fills the dialog window in both
                            // directions.
                            setContentView(root, new ViewGroup.LayoutParams(-1, -1));
                            // LinkMovementMethod lets link spans in the title and content respond
                            // to taps.
                            title.setMovementMethod(LinkMovementMethod.getInstance());
                            contents.setMovementMethod(LinkMovementMethod.getInstance());
                            // Index 0 marks the sure button's listener and 1 the cancel button's.
                            Function1 sureListener = new ConfirmNormalDialogListener(this, 0);
                            ViewUtils.setDebouncedClickListener(btnSure, sureListener);
                            Function1 cancelListener = new ConfirmNormalDialogListener(this, 1);
                            ViewUtils.setDebouncedClickListener(btnCancel, cancelListener);
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so the message ends like
        // package:id/btn_sure.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final CharSequence getConfirmText() {
        return this.sureText;
    }

    /**
     * Only stored; the sure button shows it on the next show().
     */
    public final void setConfirmText(CharSequence confirmText) {
        this.sureText = confirmText;
    }

    public final Function0 getOnConfirm() {
        return this.sureCallback;
    }

    public final Function0 getOnCancel() {
        return this.cancelCallback;
    }

    @Override
    public final void show() {
        this.binding.title.setText(this.title);
        AppCompatTextView title = this.binding.title;
        boolean z = true;
        // The title view is shown only when title is non-null and non-empty; null or "" hides it.
        ViewUtils.setVisibleIf(title, !(this.title == null || this.title.length() == 0));
        this.binding.content.setText(this.content);
        QMUISpanTouchFixTextView contents = this.binding.content;
        // z starts true (hide) and becomes false only for non-empty content, so the content view
        // follows the same rule as the title.
        if (this.content != null && this.content.length() != 0) {
            z = false;
        }
        ViewUtils.setVisibleIf(contents, !z);
        this.binding.btnSure.setBackgroundColor(getContext().getColor(this.buttonColor));
        this.binding.btnSure.setText(this.sureText);
        this.binding.btnCancel.setText(this.cancelText);
        // The base show() runs last so the dialog first appears with the values just set.
        super.show();
    }
}

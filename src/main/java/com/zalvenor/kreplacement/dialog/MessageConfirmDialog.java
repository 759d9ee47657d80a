/*
 * Builds a confirmation dialog with a title, a message and sure and cancel buttons from the
 * dialog_message_confirm layout. Unlike ConfirmNormalDialog it takes one callback, for the sure
 * button, and gives the cancel side an action from NoOpActionKt. The constructor binds and checks
 * the views the same way, then wires MessageConfirmDialogListener with index 0 for sure and 1 for
 * cancel. Text and colors live in fields that show() copies into the views each time it is called.
 */
package com.zalvenor.kreplacement.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.dialog.MessageConfirmDialogListener;
import app.filecache.ViewUtils;

import com.zalvenor.kreplacement.databinding.DialogMessageConfirmBinding;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.whymkj.swapout.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.dialog.NoOpActionKt;

public final class MessageConfirmDialog extends QMUIBaseDialog {

    public final DialogMessageConfirmBinding binding;

    /**
     * The constructor's callback, returned by getOnConfirm().
     */
    public final Function0 listener;

    /**
     * Taken from NoOpActionKt.getNoOpAction() at construction rather than passed in.
     */
    public final Function0 defaultListener;

    public CharSequence title;

    public CharSequence content;

    public CharSequence sureText;

    public CharSequence cancelText;
    // -1 keeps the sure button's own text color
    public final int textColor;
    /**
     * A color resource ID, unlike textColor; it is not final, so callers can change it before
     * show().
     */
    public int buttonColor;

    public MessageConfirmDialog(Context context, Function0 actionCallback) {
        super(context, R.style.MessageDialogStyle);
        this.listener = actionCallback;
        this.defaultListener = NoOpActionKt.getNoOpAction();
        this.sureText = "\u786e\u5b9a";
        this.cancelText = "\u53d6\u6d88";
        this.textColor = -1;
        this.buttonColor = R.color.primaryBlue;
        // Bind the inflated layout by hand; a missing child view fails with its resource name.
        View view = getLayoutInflater().inflate(R.layout.dialog_message_confirm, null, false);
        // missingId tracks the view being looked up, so the exception names the first one absent;
        // e.g. a layout without title reports R.id.title.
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
                    // privacy_container must exist but is not part of the binding.
                    if ((QMUIConstraintLayout) ViewBindings.findChildViewById(view, R.id.privacy_container) != null) {
                        missingId = R.id.title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new DialogMessageConfirmBinding(root, btnCancel, btnSure, contents, title);
                            // -1, -1 is MATCH_PARENT, so the root fills the window.
                            setContentView(root, new ViewGroup.LayoutParams(-1, -1));
                            // Link spans in the title and message text react to taps through
                            // LinkMovementMethod.
                            title.setMovementMethod(LinkMovementMethod.getInstance());
                            contents.setMovementMethod(LinkMovementMethod.getInstance());
                            Function1 sureListener = new MessageConfirmDialogListener(this, 0);
                            ViewUtils.setDebouncedClickListener(btnSure, sureListener);
                            Function1 cancelListener = new MessageConfirmDialogListener(this, 1);
                            ViewUtils.setDebouncedClickListener(btnCancel, cancelListener);
                            return;
                        }
                    }
                }
            }
        }
        // The message ends with the entry in package:id/name form, e.g. package:id/btn_cancel.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * setContent, setMessage and setContentText all write the same content field, so whichever
     * runs last before show() is displayed.
     */
    public final void setContent(String content) {
        this.content = content;
    }

    public final void setMessage(CharSequence message) {
        this.content = message;
    }

    /**
     * getMessage and getContentText both read the content field.
     */
    public final CharSequence getMessage() {
        return this.content;
    }

    public final CharSequence getTitleText() {
        return this.title;
    }

    /**
     * Stored only; the title view picks it up in show(), which hides it when null or empty.
     */
    public final void setTitleText(CharSequence title) {
        this.title = title;
    }

    public final CharSequence getContentText() {
        return this.content;
    }

    public final void setContentText(CharSequence content) {
        this.content = content;
    }

    public final CharSequence getConfirmText() {
        return this.sureText;
    }

    /**
     * Used as the sure button's label on the next show().
     */
    public final void setConfirmText(CharSequence confirmText) {
        this.sureText = confirmText;
    }

    /** The sure button's action: the callback the dialog was built with. */
    public final Function0 getOnConfirm() {
        return this.listener;
    }

    /** The cancel button's action, which does nothing. */
    public final Function0 getOnCancel() {
        return this.defaultListener;
    }

    @Override
    public final void show() {
        this.binding.title.setText(this.title);
        AppCompatTextView title = this.binding.title;
        boolean z = true;
        // Visible only for a non-null, non-empty title.
        ViewUtils.setVisibleIf(title, !(this.title == null || this.title.length() == 0));
        this.binding.content.setText(this.content);
        QMUISpanTouchFixTextView contents = this.binding.content;
        // z stays true (hidden) for null or empty content; e.g. "" has length 0, so the message
        // view is hidden.
        if (this.content != null && this.content.length() != 0) {
            z = false;
        }
        ViewUtils.setVisibleIf(contents, !z);
        // The resource ID in buttonColor is resolved to a color value on every show().
        this.binding.btnSure.setBackgroundColor(getContext().getColor(this.buttonColor));
        this.binding.btnSure.setText(this.sureText);
        this.binding.btnCancel.setText(this.cancelText);
        if (this.textColor != -1) {
            this.binding.btnSure.setTextColor(this.textColor);
        }
        // The base dialog is shown only after every view is filled in.
        super.show();
    }
}

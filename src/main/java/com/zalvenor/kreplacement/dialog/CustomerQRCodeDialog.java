/*
 * Shows a QR-code dialog with a close icon and a sure button, built from the
 * dialog_customer_qr_code layout. The constructor checks that six child views exist, sets the root
 * as content and wires the two buttons to CustomerQRCodeDialogListener with indexes 0 and 1. The
 * code sets no image or text itself and keeps references only to the two buttons.
 */
package com.zalvenor.kreplacement.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.dialog.CustomerQRCodeDialogListener;
import app.filecache.ViewUtils;

import com.zalvenor.kreplacement.views.QMUIAspectRatioRadiusImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.whymkj.swapout.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CustomerQRCodeDialog extends QMUIBaseDialog {

    /**
     * The only callback the dialog holds; getOnConfirm() returns it.
     */
    public final Function0 closeCallback;

    public CustomerQRCodeDialog(Context context, Function0 closeCallback) {
        super(context, R.style.MessageDialogStyle);
        this.closeCallback = closeCallback;
        // Bind the inflated layout by hand; a missing child view fails with its resource name.
        View view = getLayoutInflater().inflate(R.layout.dialog_customer_qr_code, null, false);
        // missingId names the view being looked up, so the first absent one is reported; e.g. a
        // layout without text_save_hint ends with R.id.text_save_hint in the message.
        int missingId = R.id.btn_close;
        AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.btn_sure;
            QMUIRoundButton btnSure = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_sure);
            if (btnSure != null) {
                missingId = R.id.image_qr_code;
                // The QR image, privacy_container and both text views are checked only for
                // presence; nothing is kept or set on them.
                if ((QMUIAspectRatioRadiusImageView) ViewBindings.findChildViewById(view, R.id.image_qr_code) != null) {
                    missingId = R.id.privacy_container;
                    if ((QMUIConstraintLayout) ViewBindings.findChildViewById(view, R.id.privacy_container) != null) {
                        missingId = R.id.text_customer;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_customer) != null) {
                            missingId = R.id.text_save_hint;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_save_hint) != null) {
                                // The root must be a ConstraintLayout or the cast throws
                                // ClassCastException; -1, -1 makes it MATCH_PARENT both ways.
                                setContentView((ConstraintLayout) view, new ViewGroup.LayoutParams(-1, -1));
                                // Index 0 goes with the close icon and 1 with the sure button.
                                Function1 closeListener = new CustomerQRCodeDialogListener(this, 0);
                                ViewUtils.setDebouncedClickListener(btnClose, closeListener);
                                Function1 sureListener = new CustomerQRCodeDialogListener(this, 1);
                                ViewUtils.setDebouncedClickListener(btnSure, sureListener);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The sure button's action, given as the dialog's close callback. */
    public final Function0 getOnConfirm() {
        return this.closeCallback;
    }
}

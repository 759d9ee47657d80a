/*
 * Declares a final QMUI dialog type that overrides show() and has only a protected constructor.
 */
package com.zalvenor.kreplacement.dialog;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

public final class PermissionDialog extends QMUIBaseDialog {

    @Override
    public final void show() {
        throw null;
    }

    protected PermissionDialog() {
        super(null, 0);
    }
}

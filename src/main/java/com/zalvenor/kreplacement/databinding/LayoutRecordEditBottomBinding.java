/*
 * Binds an already-inflated ConstraintLayout that holds a record-editing bottom bar, looking up
 * the delete-file button, the delete-record button and the action bar in that order. The first
 * absent child stops the lookup and raises an exception naming its resource. When all three are
 * found, they are stored alongside the root.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.whymkj.swapout.R;

public final class LayoutRecordEditBottomBinding implements ViewBinding {

    /**
     * Declared as View, although both the constructor and bind supply a ConstraintLayout, so
     * getRoot returns it unchanged.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final QMUIButton deleteFileButton;

    @NonNull
    public final QMUIButton deleteRecordButton;

    @NonNull
    public final LinearLayoutCompat editActionBar;

    public LayoutRecordEditBottomBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull QMUIButton deleteFileButton,
                                         @NonNull QMUIButton deleteRecordButton,
                                         @NonNull LinearLayoutCompat editActionBar) {
        this.rootView = rootView;
        this.deleteFileButton = deleteFileButton;
        this.deleteRecordButton = deleteRecordButton;
        this.editActionBar = editActionBar;
    }

    @Override

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes the root as a ConstraintLayout, so no cast is needed when building the binding, unlike
     * the inflate-based bindings.
     */
    @NonNull
    public static LayoutRecordEditBottomBinding bind(@NonNull ConstraintLayout rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_delete_file;
            QMUIButton btnDeleteFile = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteFile == null) {
                break missingId;
            }

            id = R.id.btn_delete_record;
            QMUIButton btnDeleteRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteRecord == null) {
                break missingId;
            }

            id = R.id.edit_action_bar_bottom;
            LinearLayoutCompat editActionBarBottom = ViewBindings.findChildViewById(rootView, id);
            if (editActionBarBottom == null) {
                break missingId;
            }

            return new LayoutRecordEditBottomBinding(rootView, btnDeleteFile, btnDeleteRecord,
                    editActionBarBottom);
        }
        // Example: if only edit_action_bar_bottom is absent, the first two lookups pass and the
        // message names edit_action_bar_bottom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

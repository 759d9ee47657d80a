/*
 * Binds an already-inflated ConstraintLayout that holds a record-editing top bar: its btn_all
 * text, cancel icon, edit action bar, back icon and title. bind checks all five in order and
 * throws on the first one missing, using its resource name. The back icon must exist but is not
 * kept, and the title is stored as titleText.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whymkj.swapout.R;

public final class LayoutRecordEditTopBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView allButton;

    @NonNull
    public final AppCompatImageView cancelButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout editActionBarLayout;

    /**
     * The parameter order differs from the field order: editActionBarLayout comes before
     * titleText, matching the call in bind.
     */
    public LayoutRecordEditTopBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatTextView allButton,
                                      @NonNull AppCompatImageView cancelButton,
                                      @NonNull ConstraintLayout editActionBarLayout,
                                      @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.allButton = allButton;
        this.cancelButton = cancelButton;
        this.editActionBarLayout = editActionBarLayout;
        this.titleText = titleText;
    }

    @Override

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecordEditTopBinding bind(@NonNull ConstraintLayout rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_all;
            AppCompatTextView btnAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAll == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.edit_action_bar_top;
            ConstraintLayout editActionBarTop = ViewBindings.findChildViewById(rootView, id);
            if (editActionBarTop == null) {
                break missingId;
            }

            // top_back is required for bind to succeed, even though no field holds it.
            id = R.id.top_back;
            AppCompatImageView topBack = ViewBindings.findChildViewById(rootView, id);
            if (topBack == null) {
                break missingId;
            }

            id = R.id.top_title;
            AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor order, so editActionBarTop goes fourth and
            // topTitle fifth; swapping them would not compile, since their types differ.
            return new LayoutRecordEditTopBinding(rootView, btnAll, btnCancel,
                    editActionBarTop, topTitle);
        }
        // id names the first missing view; for example, with btn_cancel absent, the three later
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

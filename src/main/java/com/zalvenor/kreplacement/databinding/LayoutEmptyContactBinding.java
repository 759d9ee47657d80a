/*
 * Binds an existing empty-state view that must contain an empty_title text and an image_empty
 * image, keeping the root and the title text. The constructor also copies both views into alias
 * fields, so root and rootView equal rootLayout, and tvReason and text equal emptyTitle. bind
 * checks the children in order and throws on the first one missing.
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

public final class LayoutEmptyContactBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView emptyTitle;

    /**
     * Every alias is assigned here because all the fields are final and Java requires them to be
     * set in the constructor.
     */
    public LayoutEmptyContactBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull AppCompatTextView emptyTitle) {
        this.rootLayout = rootLayout;
        this.emptyTitle = emptyTitle;
        this.root = rootLayout;
        this.tvReason = emptyTitle;
        this.rootView = rootLayout;
        this.text = emptyTitle;
    }

    /** The names the pickers read: root is rootLayout, tvReason is emptyTitle. */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvReason;

    /** The same views under the names the file list's pickers read (AppListCollector, ContactsListUpdateJob). */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Returns the narrower ConstraintLayout type, which Java allows as a covariant override of
     * ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutEmptyContactBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.empty_title;
            AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            // image_empty is required but not stored; if it is missing, bind still throws.
            id = R.id.image_empty;
            AppCompatImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imageEmpty == null) {
                break missingId;
            }

            return new LayoutEmptyContactBinding((ConstraintLayout) rootView, emptyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

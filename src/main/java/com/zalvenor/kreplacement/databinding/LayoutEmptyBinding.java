/*
 * Binds an existing empty-state view. bind requires both an empty_title text and an image_empty
 * image inside it and throws with the missing id's resource name otherwise. On success it keeps
 * only the root, which must be a ConstraintLayout.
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

public final class LayoutEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutEmptyBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The children are checked in this order, so when both are absent the exception names
            // empty_title.
            id = R.id.empty_title;
            AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.image_empty;
            AppCompatImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imageEmpty == null) {
                break missingId;
            }

            return new LayoutEmptyBinding((ConstraintLayout) rootView);
        }
        // id still holds whichever lookup failed, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

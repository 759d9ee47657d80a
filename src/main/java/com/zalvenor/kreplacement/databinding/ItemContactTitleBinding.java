/*
 * Inflates a contact title row and binds its title text and divider. When either lookup finds
 * nothing, it throws with the missing view's resource name.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whymkj.swapout.R;

/** Binding of item_contact_title (a title row of the contacts list). */
public final class ItemContactTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView textTitle;
    public final View divider;

    public ItemContactTitleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textTitle, @NonNull View divider) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.divider = divider;
    }

    @NonNull
    public static ItemContactTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the row rather than the parent, so the cast at the return
        // holds. The layout's root must therefore be a ConstraintLayout.
        View root = inflater.inflate(R.layout.item_contact_title, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The exception names the last id assigned: a missing title throws with text_title's name,
        // a missing divider with divider's.
        int id = R.id.text_title;
        AppCompatTextView textTitle = ViewBindings.findChildViewById(root, id);
        if (textTitle != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider != null) {
                return new ItemContactTitleBinding((ConstraintLayout) root, textTitle, divider);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

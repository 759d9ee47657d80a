/*
 * Inflates a contact content row and finds its title and check box by id, so a returned binding
 * always holds both. If either view is absent, it throws with that view's resource name.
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

/** Binding of item_contact_content (a content row of the contacts list). */
public final class ItemContactContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView textTitle;
    public final AppCompatCheckBox checkbox;

    public ItemContactContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textTitle, @NonNull AppCompatCheckBox checkbox) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.checkbox = checkbox;
    }

    @NonNull
    public static ItemContactContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still applies the parent's layout params but returns the row
        // itself, which the ConstraintLayout cast needs. Attaching, when asked, is done by hand
        // below.
        View root = inflater.inflate(R.layout.item_contact_content, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // id follows the lookup in progress: if the title is found but the check box is missing,
        // the message names checkbox, not text_title.
        int id = R.id.text_title;
        AppCompatTextView textTitle = ViewBindings.findChildViewById(root, id);
        if (textTitle != null) {
            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(root, id);
            if (checkbox != null) {
                return new ItemContactContentBinding((ConstraintLayout) root, textTitle, checkbox);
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

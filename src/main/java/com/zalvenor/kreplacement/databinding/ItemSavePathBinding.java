/*
 * Inflates the save-path row layout and holds typed references to its root, icon, content text and
 * title text. inflate looks up each required child in a fixed order and stops at the first one
 * missing, turning that id into a resource name for the exception. When all are found, it wraps
 * the root, which must be a ConstraintLayout, in a new binding.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.whymkj.swapout.R;

public final class ItemSavePathBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView titleText;

    public ItemSavePathBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull AppCompatImageView iconView,
                               @NonNull AppCompatTextView contentText,
                               @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSavePathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false lets the parent supply layout params to the root
        // without adding the row to it, which is left to the caller.
        View rootView = inflater.inflate(R.layout.item_save_path, parent, false);
        // Holds the id being checked, so after a break it names exactly the view that was missing.
        int id;
        missingId:
        {
            // cl_content must exist for inflate to succeed, although the binding does not keep a
            // reference to it.
            id = R.id.cl_content;
            QMUIConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.text_content;
            AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new ItemSavePathBinding((ConstraintLayout) rootView, iconView,
                    textContent, textTitle);
        }
        // Example: if text_content is absent, the break leaves id at R.id.text_content, and
        // getResourceName yields its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

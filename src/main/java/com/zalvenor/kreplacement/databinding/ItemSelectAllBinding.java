/*
 * Inflates the row and looks up its title, count and check image in the private constructor, so
 * inflate is the only way to build one.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/**
 * Views of item_select_all (one category row of the old phone's summary).
 */
public final class ItemSelectAllBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView textTitle;
    public final TextView textCount;
    /**
     * The check is a plain ImageView, not a CheckBox, so it keeps no checked state of its own.
     */
    public final ImageView checkbox;

    private ItemSelectAllBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.textTitle = rootView.findViewById(R.id.text_title);
        this.textCount = rootView.findViewById(R.id.text_count);
        this.checkbox = rootView.findViewById(R.id.checkbox);
    }

    public static ItemSelectAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the row itself for the LinearLayout cast. With
        // attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.item_select_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemSelectAllBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

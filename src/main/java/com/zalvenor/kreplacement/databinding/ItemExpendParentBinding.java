/*
 * Inflates a folder row of the media picker. The private constructor looks up its check box, name,
 * count and expand button once, so only inflate creates instances.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/** Binding of item_expend_parent (a folder row of the media picker). */
public final class ItemExpendParentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatCheckBox checkbox;
    public final AppCompatTextView textName;
    public final AppCompatTextView textNum;
    public final AppCompatImageView btnExpend;

    /**
     * findViewById gives null for an id absent from the layout, so such a field stays null. No
     * lookup here throws.
     */
    private ItemExpendParentBinding(ConstraintLayout root) {
        this.root = root;
        this.checkbox = root.findViewById(R.id.checkbox);
        this.textName = root.findViewById(R.id.text_name);
        this.textNum = root.findViewById(R.id.text_num);
        this.btnExpend = root.findViewById(R.id.btn_expend);
    }

    @NonNull
    public static ItemExpendParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag returns the row itself instead of the parent, which the ConstraintLayout
        // cast needs. A true attachToParent requires a non-null parent.
        View view = inflater.inflate(R.layout.item_expend_parent, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemExpendParentBinding((ConstraintLayout) view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

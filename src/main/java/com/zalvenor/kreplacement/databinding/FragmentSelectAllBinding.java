/*
 * Holds the views of fragment_select_all: back button, select-all text, size with its unit,
 * duration text, a list and a next button. inflate builds the tree, and the private constructor
 * resolves every child by id from the root once, so there is no separate bind entry point.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/**
 * Views of fragment_select_all (the old phone's summary).
 */
public final class FragmentSelectAllBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView backButton;
    public final AppCompatTextView allButton;
    public final AppCompatTextView sizeText;
    public final AppCompatTextView unitText;
    public final AppCompatTextView durationText;
    public final RecyclerView recyclerView;
    public final AppCompatButton nextButton;

    /**
     * Each lookup returns null for an id absent from the layout, and the field keeps that null.
     */
    private FragmentSelectAllBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.back_button);
        this.allButton = rootView.findViewById(R.id.all_button);
        this.sizeText = rootView.findViewById(R.id.size_text);
        this.unitText = rootView.findViewById(R.id.unit_text);
        this.durationText = rootView.findViewById(R.id.duration_text);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.nextButton = rootView.findViewById(R.id.next_button);
    }

    /**
     * Inflates against the parent for correct layout params, then adds the root only when
     * attachToParent is true; a null parent in that case throws NullPointerException.
     */
    public static FragmentSelectAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        return new FragmentSelectAllBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

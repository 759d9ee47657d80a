/*
 * Holds the views of the media picker: back button, title, list, an empty-state block, a
 * select-all row with its label, and a next button. inflate builds the tree, and the private
 * constructor resolves the children once, wrapping the empty-state view in its own binding.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/** Binding of fragment_select_media (the media picker: folders with their files). */
public final class FragmentSelectMediaBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    public final AppCompatTextView tvTitle;
    public final RecyclerView recyclerView;
    /**
     * A nested binding rather than a view, so the empty block's children are reached through
     * emptyView.
     */
    public final LayoutEmptyContactBinding emptyView;
    public final LinearLayout btnAll;
    public final AppCompatTextView tvSelectAll;
    public final AppCompatTextView btnNext;

    /**
     * Lookups run in declaration order; an id missing from the layout leaves its field null.
     */
    private FragmentSelectMediaBinding(ConstraintLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btn_back);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        // The empty_view subtree is handed to LayoutEmptyContactBinding.bind, which resolves that
        // block's own children.
        this.emptyView = LayoutEmptyContactBinding.bind(root.findViewById(R.id.empty_view));
        this.btnAll = root.findViewById(R.id.btn_all);
        this.tvSelectAll = root.findViewById(R.id.tv_select_all);
        this.btnNext = root.findViewById(R.id.btn_next);
    }

    @NonNull
    public static FragmentSelectMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_select_media, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast requires fragment_select_media's top element to be a ConstraintLayout.
        return new FragmentSelectMediaBinding((ConstraintLayout) view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

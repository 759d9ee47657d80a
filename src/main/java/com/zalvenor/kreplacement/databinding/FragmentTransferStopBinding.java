/*
 * Holds the views of fragment_transfer_stop: back and cancel buttons, a list and a tip text.
 * inflate builds the tree and passes it to bind, and the public constructor resolves each child by
 * id from the root.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/**
 * Views of fragment_transfer_stop.
 */
public final class FragmentTransferStopBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnBack;
    public final Button btnCancel;
    public final RecyclerView recyclerView;
    public final TextView textTip;

    /**
     * Each field keeps null if its id is absent from the layout.
     */
    public FragmentTransferStopBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.textTip = rootView.findViewById(R.id.text_tip);
    }

    /**
     * Uses the parent only for layout params unless attachToParent is true, which then requires a
     * non-null parent for addView.
     */
    public static FragmentTransferStopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_stop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casting throws ClassCastException if the view is not a LinearLayout.
     */
    public static FragmentTransferStopBinding bind(View view) {
        return new FragmentTransferStopBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * View binding for the import detail screen. It can either inflate its layout or bind a view that
 * is already inflated, and both paths end in the constructor, which looks up the list and the
 * final-path label.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/**
 * Views of activity_import_detail.
 */
public final class ActivityImportDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView list;
    public final TextView tvFinalPath;

    public ActivityImportDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.list = rootView.findViewById(R.id.list);
        this.tvFinalPath = rootView.findViewById(R.id.tv_final_path);
    }

    public static ActivityImportDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false uses parent for the layout params but leaves adding
        // the view to the next step.
        View root = inflater.inflate(R.layout.activity_import_detail, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImportDetailBinding bind(View view) {
        return new ActivityImportDetailBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Binding for the list of photos with location. inflate builds the layout without a parent, and
 * the private constructor fills every field in one pass of lookups under the root.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/**
 * Views of activity_location_image_list (the photos with location; tvEraseLocation is tvErase).
 */
public final class ActivityLocationImageListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout layoutTip;
    public final TextView ivCloseTip;
    public final RecyclerView recyclerView;
    public final ImageView ivSelectAll;
    public final TextView tvDelete;
    public final TextView tvErase;
    public final TextView tvEraseLocation;

    /**
     * Only inflate reaches this constructor, so each binding comes with a newly inflated tree.
     */
    private ActivityLocationImageListBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.layoutTip = root.findViewById(R.id.layout_tip);
        this.ivCloseTip = root.findViewById(R.id.iv_close_tip);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.ivSelectAll = root.findViewById(R.id.iv_select_all);
        this.tvDelete = root.findViewById(R.id.tv_delete);
        this.tvErase = root.findViewById(R.id.tv_erase);
        // Both fields come from the same id lookup, so a change to one view's text or visibility
        // also shows through the other.
        this.tvEraseLocation = root.findViewById(R.id.tv_erase);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLocationImageListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root.
        return new ActivityLocationImageListBinding(inflater.inflate(R.layout.activity_location_image_list, null, false));
    }
}

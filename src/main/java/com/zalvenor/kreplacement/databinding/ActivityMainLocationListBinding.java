/*
 * Binding for the location photo list. inflate creates the layout with no parent, and the private
 * constructor looks up the tip bar, its close text, the risk count, the list and the clear button
 * under the root.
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
 * Views of activity_main_location_list (photos with location, grouped by day).
 */
public final class ActivityMainLocationListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout tipLayout;
    public final TextView ivCloseTip;
    public final TextView tvRiskCount;
    public final RecyclerView recyclerView;
    public final TextView tvClear;

    /**
     * The fields are set only once, here, and getRoot returns the same root LinearLayout every
     * time.
     */
    private ActivityMainLocationListBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.tipLayout = root.findViewById(R.id.tip_layout);
        this.ivCloseTip = root.findViewById(R.id.iv_close_tip);
        this.tvRiskCount = root.findViewById(R.id.tv_risk_count);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.tvClear = root.findViewById(R.id.tv_clear);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainLocationListBinding inflate(LayoutInflater inflater) {
        // The root must be a LinearLayout, or the constructor's cast throws.
        return new ActivityMainLocationListBinding(inflater.inflate(R.layout.activity_main_location_list, null, false));
    }
}

/*
 * Binding for the SMS clean-up screen. inflate builds the layout with no parent, and the private
 * constructor finds the back text, the similar-message label, the count, the list and the clean
 * button under the root.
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
 * Views of activity_main_sms_clear (the SMS clean-up: count, classes, clean).
 */
public final class ActivityMainSmsClearBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView ivBack;
    public final TextView tvSimilar;
    public final TextView tvSmsCount;
    public final RecyclerView recyclerView;
    public final TextView tvClean;

    /**
     * Only inflate calls this, so the root passed in is always the newly inflated tree; the cast
     * requires that root to be a LinearLayout.
     */
    private ActivityMainSmsClearBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.ivBack = root.findViewById(R.id.iv_back);
        this.tvSimilar = root.findViewById(R.id.tv_similar);
        this.tvSmsCount = root.findViewById(R.id.tv_sms_count);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.tvClean = root.findViewById(R.id.tv_clean);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainSmsClearBinding inflate(LayoutInflater inflater) {
        // The caller adds the returned root to a window.
        return new ActivityMainSmsClearBinding(inflater.inflate(R.layout.activity_main_sms_clear, null, false));
    }
}

/*
 * Binding for the SMS list grouped by sender. inflate creates the layout without a parent, finds
 * the list and the clean and select-all labels by id, and passes them with the root to the
 * constructor.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/**
 * Views of activity_sms_common_list (messages grouped by sender).
 */
public final class ActivitySmsCommonListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rcvSms;
    public final TextView tvClean;
    public final TextView tvSelectAll;

    /**
     * The public constructor only stores its arguments, so a binding can also be built from views
     * found elsewhere.
     */
    public ActivitySmsCommonListBinding(LinearLayout rootView, RecyclerView rcvSms, TextView tvClean, TextView tvSelectAll) {
        this.rootView = rootView;
        this.rcvSms = rcvSms;
        this.tvClean = tvClean;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySmsCommonListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_sms_common_list, null, false);
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ActivitySmsCommonListBinding((LinearLayout) root, root.findViewById(R.id.rcv_sms),
                root.findViewById(R.id.tv_clean), root.findViewById(R.id.tv_select_all));
    }
}

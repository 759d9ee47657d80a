/*
 * Holds the title, count and finish views of the activity_sms_result layout. inflate builds the
 * tree with no parent, and the private constructor resolves each child by id once.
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
 * Views of activity_sms_result (the SMS clean-up result).
 */
public final class ActivitySmsResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvCount;
    public final TextView tvFinish;

    /**
     * Casting the root throws ClassCastException unless the layout's top element is a
     * LinearLayout; an absent id leaves its field null.
     */
    private ActivitySmsResultBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvCount = root.findViewById(R.id.tv_count);
        this.tvFinish = root.findViewById(R.id.tv_finish);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySmsResultBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attach false leaves the root detached, so the caller places
        // it, for example with setContentView.
        return new ActivitySmsResultBinding(inflater.inflate(R.layout.activity_sms_result, null, false));
    }
}

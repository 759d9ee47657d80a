/*
 * Holds the views of the activity_sms_list layout so the screen can reach its title, select-all
 * text, message list and clean button without looking them up again. inflate builds the view tree,
 * and the private constructor resolves each child by id once.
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
 * Views of activity_sms_list (the messages of one class; tvClear is tvClean).
 */
public final class ActivitySmsListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvSelectAll;
    public final RecyclerView recyclerView;
    public final TextView tvClean;
    public final TextView tvClear;

    /**
     * The root must be a LinearLayout or the cast throws ClassCastException; any id missing from
     * the layout leaves its field null.
     */
    private ActivitySmsListBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvSelectAll = root.findViewById(R.id.tv_select_all);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.tvClean = root.findViewById(R.id.tv_clean);
        // Looks up the same tv_clean id as tvClean, so both fields hold one view and a click
        // listener set through either replaces the other's.
        this.tvClear = root.findViewById(R.id.tv_clean);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySmsListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params until the caller
        // attaches it.
        return new ActivitySmsListBinding(inflater.inflate(R.layout.activity_sms_list, null, false));
    }
}

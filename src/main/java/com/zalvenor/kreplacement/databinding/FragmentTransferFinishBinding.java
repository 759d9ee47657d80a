/*
 * Holds the views of fragment_transfer_finish: back and cancel buttons, a list, a Lottie
 * animation, and finish and time texts. inflate builds the tree and passes it to bind, which wraps
 * the root; the constructor resolves each child by id.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/**
 * Views of fragment_transfer_finish.
 */
public final class FragmentTransferFinishBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnBack;
    public final Button btnCancel;
    public final RecyclerView recyclerView;
    public final LottieAnimationView animationView;
    public final TextView textFinish;
    public final TextView textTime;

    /**
     * Public, so a caller with an existing LinearLayout can bind it directly; ids absent from that
     * tree leave their fields null.
     */
    public FragmentTransferFinishBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.animationView = rootView.findViewById(R.id.animation_view);
        this.textFinish = rootView.findViewById(R.id.text_finish);
        this.textTime = rootView.findViewById(R.id.text_time);
    }

    /**
     * Inflation uses the parent for layout params, and the root is added by hand only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static FragmentTransferFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException unless the view is a LinearLayout.
     */
    public static FragmentTransferFinishBinding bind(View view) {
        return new FragmentTransferFinishBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of fragment_transfer_import: ad container, back, cancel and detail buttons, a
 * Lottie animation, and finish and time texts. inflate builds the tree and passes it to bind, and
 * the public constructor resolves every child by id from the root.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/**
 * Views of fragment_transfer_import.
 */
public final class FragmentTransferImportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final Button btnBack;
    public final Button btnCancel;
    public final Button btnDetail;
    public final LottieAnimationView animationView;
    public final TextView textFinish;
    public final TextView textTime;

    /**
     * Each lookup yields null for an id the tree lacks, and that null stays in the final field.
     */
    public FragmentTransferImportBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.adContainer = rootView.findViewById(R.id.ad_container);
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
        this.btnDetail = rootView.findViewById(R.id.btn_detail);
        this.animationView = rootView.findViewById(R.id.animation_view);
        this.textFinish = rootView.findViewById(R.id.text_finish);
        this.textTime = rootView.findViewById(R.id.text_time);
    }

    /**
     * Passes the parent so layout params fit it, then adds the root only when attachToParent is
     * true; a null parent in that case throws NullPointerException.
     */
    public static FragmentTransferImportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any LinearLayout root, including one inflated elsewhere; any other view type throws
     * ClassCastException.
     */
    public static FragmentTransferImportBinding bind(View view) {
        return new FragmentTransferImportBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of fragment_transfer_receive: a Lottie animation, cancel button, list, and
 * progress and state texts. inflate builds the tree and passes it to bind, and the constructor
 * resolves the children and copies two of them into alias fields.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.whymkj.swapout.R;

/**
 * Views of fragment_transfer_receive. The progress text and the state text are also bound as textContent and statusText.
 */
public final class FragmentTransferReceiveBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LottieAnimationView animationView;
    public final Button btnCancel;
    public final RecyclerView recyclerView;
    public final TextView textProgress;
    public final TextView textState;
    /** The progress text under the name the receive jobs use. */
    public final TextView textContent;
    /** The state text under the name the receive jobs use. */
    public final TextView statusText;

    /**
     * Lookups return null for ids not in the layout, and the aliases below then hold that null
     * too.
     */
    public FragmentTransferReceiveBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.animationView = rootView.findViewById(R.id.animation_view);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.textProgress = rootView.findViewById(R.id.text_progress);
        this.textState = rootView.findViewById(R.id.text_state);
        // Assigned after textProgress and textState are set; copying them before the lookups would
        // leave both aliases null.
        this.textContent = textProgress;
        this.statusText = textState;
    }

    /**
     * Uses the parent for layout params and adds the root by hand only when attachToParent is
     * true, which requires a non-null parent.
     */
    public static FragmentTransferReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException unless the view passed in is a LinearLayout.
     */
    public static FragmentTransferReceiveBinding bind(View view) {
        return new FragmentTransferReceiveBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

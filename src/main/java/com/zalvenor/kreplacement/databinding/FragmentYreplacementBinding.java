/*
 * Holds the views of the home tab: ad container, file-receive image, send and receive rows, five
 * numbered transfer buttons, send and receive text buttons, the receive and sent panels, and the
 * scrolling content. The caller finds all fifteen views and passes them in; this class only keeps
 * the references and returns the root.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Views of fragment_yreplacement (the home tab); YReplacementHomeFragment looks them up and builds it.
 */
public final class FragmentYreplacementBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final ImageView btnFileReceive;
    public final LinearLayoutCompat btnReceive;
    public final LinearLayoutCompat btnSend;
    public final ShapeTextView btnTransfer1;
    public final ShapeTextView btnTransfer2;
    public final ShapeTextView btnTransfer3;
    public final ShapeTextView btnTransfer4;
    public final ShapeTextView btnTransfer5;
    public final TextView btnTransferReceive;
    public final TextView btnTransferSend;
    public final ShapeLinearLayout contentReceive;
    public final GridLayout contentSent;
    public final NestedScrollView layoutContent;

    /**
     * Every argument is assigned as given, so passing them out of order, for example swapping
     * btnTransfer2 and btnTransfer3, mixes up the fields with no error, since several share one
     * type.
     */
    public FragmentYreplacementBinding(ConstraintLayout rootView, FrameLayout adContainer, ImageView btnFileReceive,
            LinearLayoutCompat btnReceive, LinearLayoutCompat btnSend, ShapeTextView btnTransfer1, ShapeTextView btnTransfer2,
            ShapeTextView btnTransfer3, ShapeTextView btnTransfer4, ShapeTextView btnTransfer5, TextView btnTransferReceive,
            TextView btnTransferSend, ShapeLinearLayout contentReceive, GridLayout contentSent, NestedScrollView layoutContent) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnFileReceive = btnFileReceive;
        this.btnReceive = btnReceive;
        this.btnSend = btnSend;
        this.btnTransfer1 = btnTransfer1;
        this.btnTransfer2 = btnTransfer2;
        this.btnTransfer3 = btnTransfer3;
        this.btnTransfer4 = btnTransfer4;
        this.btnTransfer5 = btnTransfer5;
        this.btnTransferReceive = btnTransferReceive;
        this.btnTransferSend = btnTransferSend;
        this.contentReceive = contentReceive;
        this.contentSent = contentSent;
        this.layoutContent = layoutContent;
    }

    /**
     * Returns only View, so ConstraintLayout methods need rootView or a cast.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

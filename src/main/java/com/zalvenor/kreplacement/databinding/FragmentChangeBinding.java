/*
 * Holds the root, ad container, receive and send image buttons, and scrolling content of
 * fragment_change. The caller looks the views up and passes them in; this class only stores them
 * and hands the root back through getRoot.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_change; ChangeFragment.createViewBinding looks them up and builds it (the other
 * views of the layout are only checked for presence, or looked up by id).
 */
public final class FragmentChangeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView btnReceive;
    public final AppCompatImageView btnSend;
    public final ScrollView layoutContent;

    /**
     * Only stores the references it is given, so the caller must supply views from the same
     * inflated tree.
     */
    public FragmentChangeBinding(ConstraintLayout root, FrameLayout adContainer, AppCompatImageView btnReceive,
            AppCompatImageView btnSend, ScrollView layoutContent) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnReceive = btnReceive;
        this.btnSend = btnSend;
        this.layoutContent = layoutContent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

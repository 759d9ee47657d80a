/*
 * Holds the root, ad container, receive and send image buttons, and scrolling content of
 * fragment_record. The views arrive through the constructor, and this class only stores them and
 * returns the root.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_record (RecordFragment builds it after checking each view). */
public final class FragmentRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageView btnReceive;
    @NonNull
    public final AppCompatImageView btnSend;
    @NonNull
    public final ScrollView layoutContent;

    public FragmentRecordBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout adContainer,
                                 @NonNull AppCompatImageView btnReceive, @NonNull AppCompatImageView btnSend,
                                 @NonNull ScrollView layoutContent) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.btnReceive = btnReceive;
        this.btnSend = btnSend;
        this.layoutContent = layoutContent;
    }

    /**
     * Typed as View, so code that needs ConstraintLayout methods reads rootLayout directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

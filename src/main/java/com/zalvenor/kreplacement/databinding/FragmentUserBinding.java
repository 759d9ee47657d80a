/*
 * Holds the views of the user tab: root, ad container, contact, version, feedback, privacy, save
 * and user-agreement items, and the scrolling content. The caller resolves all nine views and
 * passes them to the constructor; this class only stores them.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the inflate-based bindings, this class has no factory method, so the caller must find
 * each view before building it.
 */
public final class FragmentUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatTextView itemContactUs;
    @NonNull
    public final AppCompatTextView itemCurrentVersion;
    @NonNull
    public final AppCompatTextView itemFeedBack;
    @NonNull
    public final AppCompatTextView itemPrivacyProtocol;
    @NonNull
    public final AppCompatTextView itemSave;
    @NonNull
    public final AppCompatTextView itemUserProtocol;
    @NonNull
    public final ScrollView layoutContent;

    public FragmentUserBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout adContainer,
                               @NonNull AppCompatTextView itemContactUs, @NonNull AppCompatTextView itemCurrentVersion,
                               @NonNull AppCompatTextView itemFeedBack, @NonNull AppCompatTextView itemPrivacyProtocol,
                               @NonNull AppCompatTextView itemSave, @NonNull AppCompatTextView itemUserProtocol,
                               @NonNull ScrollView layoutContent) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.itemContactUs = itemContactUs;
        this.itemCurrentVersion = itemCurrentVersion;
        this.itemFeedBack = itemFeedBack;
        this.itemPrivacyProtocol = itemPrivacyProtocol;
        this.itemSave = itemSave;
        this.itemUserProtocol = itemUserProtocol;
        this.layoutContent = layoutContent;
    }

    /**
     * Typed as View, so code that needs the ConstraintLayout reads rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

/*
 * Holds the views of the transfer-records page, which the caller finds and passes in. getRoot
 * hands rootView back under the ViewBinding contract.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zalvenor.kreplacement.views.SkinTabLayout;

/**
 * View binding of fragment_yreplacement_record (the transfer-records tab); the fragment looks the
 * views up. The edit bars are bound separately from rootView.
 */
public final class FragmentYreplacementRecordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView btnEdit;
    public final ShapeConstraintLayout btnSave;
    public final ConstraintLayout contentView;
    public final SkinTabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentYreplacementRecordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnEdit,
                                             @NonNull ShapeConstraintLayout btnSave, @NonNull ConstraintLayout contentView,
                                             @NonNull SkinTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.btnSave = btnSave;
        this.contentView = contentView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * rootView is what a host adds or returns as its view. contentView is a separate field and is
     * never returned here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

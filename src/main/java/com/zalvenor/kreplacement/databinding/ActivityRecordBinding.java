/*
 * Binding for the record list screen. inflate looks up the back and edit buttons, the save bar,
 * the skin tab bar and the pager under the root, and passes them with the root to the public
 * constructor.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeConstraintLayout;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.views.SkinTabLayout;

/** Views of activity_record (RecordListActivity); the edit bars are bound from rootView. */
public final class ActivityRecordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatTextView btnEdit;
    public final ShapeConstraintLayout btnSave;
    public final SkinTabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The constructor only stores what it is given, so any caller can build a binding from views
     * it already holds; nothing here checks for null.
     */
    public ActivityRecordBinding(ConstraintLayout rootView, AppCompatImageView btnBack, AppCompatTextView btnEdit,
                                 ShapeConstraintLayout btnSave, SkinTabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnEdit = btnEdit;
        this.btnSave = btnSave;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static ActivityRecordBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_record, null, false);
        // A missing child id reaches its field as null instead of failing, so code that uses
        // btnSave and the other fields must handle null if the layout changes.
        return new ActivityRecordBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.btn_back),
                ViewBindings.findChildViewById(view, R.id.btn_edit),
                ViewBindings.findChildViewById(view, R.id.btn_save),
                ViewBindings.findChildViewById(view, R.id.tab_layout),
                ViewBindings.findChildViewById(view, R.id.view_pager));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Binding for the screen-light page. inflate looks up the back button and the light view under the
 * root and passes them, with the root, to the constructor, which stores them unchanged.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whymkj.swapout.R;

/** Views of activity_screen_light (ScreenLightActivity's binding). */
public final class ActivityScreenLightBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    public final View lightView;

    public ActivityScreenLightBinding(ConstraintLayout root, AppCompatImageView btnBack, View lightView) {
        this.root = root;
        this.btnBack = btnBack;
        this.lightView = lightView;
    }

    public static ActivityScreenLightBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the root.
        View view = inflater.inflate(R.layout.activity_screen_light, null, false);
        // A missing id gives a null field here, with no exception.
        return new ActivityScreenLightBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.btn_back),
                ViewBindings.findChildViewById(view, R.id.light_view));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

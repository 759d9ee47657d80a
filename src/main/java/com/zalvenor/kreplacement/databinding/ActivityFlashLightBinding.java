/*
 * View binding for the flashlight screen. inflate looks up the back button, the icon and the glow
 * view under the root and passes them to the constructor.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whymkj.swapout.R;

/** Views of activity_flash_light (FlashLightActivity's mDataBinding). */
public final class ActivityFlashLightBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView flashIcon;
    public final View flashGlow;

    public ActivityFlashLightBinding(ConstraintLayout root, AppCompatImageView btnBack, AppCompatImageView flashIcon, View flashGlow) {
        this.root = root;
        this.btnBack = btnBack;
        this.flashIcon = flashIcon;
        this.flashGlow = flashGlow;
    }

    public static ActivityFlashLightBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is not attached; the caller attaches it, usually through
        // setContentView.
        View view = inflater.inflate(R.layout.activity_flash_light, null, false);
        // ViewBindings.findChildViewById searches the root's children. Unlike ActivityMainBinding,
        // a missing id here is passed on as null instead of being rejected.
        return new ActivityFlashLightBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.btn_back),
                ViewBindings.findChildViewById(view, R.id.flash_icon),
                ViewBindings.findChildViewById(view, R.id.flash_glow));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

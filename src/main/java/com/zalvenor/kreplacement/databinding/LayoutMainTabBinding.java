/*
 * Inflates a main tab view and holds its LinearLayout root, icon and title. inflate checks
 * tab_icon and then tab_title with nested ifs. It builds the binding only when both exist and
 * otherwise throws with the resource name of the id it tried last.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whymkj.swapout.R;

public final class LayoutMainTabBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView tabIcon;

    @NonNull
    public final AppCompatTextView tabTitle;

    public LayoutMainTabBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView tabIcon,
                                @NonNull AppCompatTextView tabTitle) {
        this.rootLayout = rootLayout;
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflated without attaching; parent only provides layout params for the root.
        View rootView = inflater.inflate(R.layout.layout_main_tab, parent, false);
        // id is updated before each lookup, so at the throw it is tab_icon if the icon is missing,
        // and tab_title if only the title is missing.
        int id = R.id.tab_icon;
        AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabIcon != null) {
            id = R.id.tab_title;
            AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle != null) {
                return new LayoutMainTabBinding((LinearLayout) rootView, tabIcon, tabTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

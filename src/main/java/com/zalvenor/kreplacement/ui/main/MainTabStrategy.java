/*
 * Builds a custom tab view for each main tab when the TabLayoutMediator asks, taking the title and
 * icon from MainPagerAdapter.tabs at that position.
 */
package com.zalvenor.kreplacement.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvenor.kreplacement.databinding.LayoutMainTabBinding;

import app.util2.MimeIcon;

/**
 * Gives each main tab its view: the icon and title of MainPagerAdapter.tabs at its position
 * (androidx.camera.camera2.internal.compat.workaround.PagerTabTitles case 16, MainActivity's mediator, calls it).
 */
public final class MainTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final FragmentActivity activity;

    public MainTabStrategy(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The position must fall inside MainPagerAdapter.tabs. first must hold a String and second
        // an Integer drawable resource id, or the casts below throw ClassCastException.
        MimeIcon item = MainPagerAdapter.tabs[position];
        // A fresh view is inflated on every call with no parent, then handed to the tab as its
        // custom view.
        LayoutMainTabBinding tabBinding = LayoutMainTabBinding.inflate(activity.getLayoutInflater(), null);
        tabBinding.tabTitle.setText((String) item.first);
        tabBinding.tabIcon.setImageResource((Integer) item.second);
        tab.setCustomView(tabBinding.getRoot());
    }
}

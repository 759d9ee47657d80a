/*
 * Tab configuration strategy chosen by kind, configuring one tab per call for its position. Kind
 * 10 indexes the records titles list by position, so position must be within that list. Kind 16
 * hands the tab to a new MainTabStrategy built on host, so host must be a FragmentActivity. Any
 * other kind leaves the tab untouched.
 */
package androidx.camera.camera2.internal.compat.workaround;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab builders of the app's pagers (case 10: the records fragment, titled from
 * RecordPagerAdapter's titles; case 16: the main screen, now
 * built by ui.main.MainTabStrategy).
 */
public final class PagerTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object host;
    public final int kind;

    public PagerTabTitles(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 10:
                tab.setText(com.zalvenor.kreplacement.ui.record.RecordPagerAdapter.Companion.getTitles().get(position));
                return;
            case 16:
                new com.zalvenor.kreplacement.ui.main.MainTabStrategy((androidx.fragment.app.FragmentActivity) this.host).onConfigureTab(tab, position);
                return;
            default:
                return;
        }
    }
}

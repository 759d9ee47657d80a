package androidx.camera.camera2.internal.compat.workaround;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab builders of the app's pagers (case 10: the records fragment, titled from
 * RecordPagerAdapter's titles; case 16: the main screen, now
 * built by ui.main.MainTabStrategy).
 */
public final class a_2 implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object a;
    public final int b;

    public a_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.b) {
            case 10:
                tab.setText(com.zalvenor.kreplacement.ui.record.RecordPagerAdapter.Companion.getTitles().get(position));
                return;
            case 16:
                new com.zalvenor.kreplacement.ui.main.MainTabStrategy((androidx.fragment.app.FragmentActivity) this.a).onConfigureTab(tab, position);
                return;
            default:
                return;
        }
    }
}

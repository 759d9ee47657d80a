/*
 * Supplies the four main tab pages to ViewPager2. Positions 0 and 1 are built by class name
 * through FragmentFactory, and positions 2 and 3 are created directly. The static tabs array gives
 * the label and icon for each position in the same order.
 */
package com.zalvenor.kreplacement.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;
import com.zalvenor.kreplacement.ui.user.UserFragment;
import com.whymkj.swapout.R;

import app.util2.MimeIcon;

public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Order must match createFragment positions, and the length must match the 4 returned by
     * getItemCount.
     */
    public static final MimeIcon tabs[];
    static {
        tabs = new MimeIcon[]{
                new MimeIcon("首页", R.drawable.state_icon_change),
                new MimeIcon("传输记录", R.drawable.state_icon_file),
                new MimeIcon("文件分析", R.drawable.state_icon_record),
                new MimeIcon("个人中心", R.drawable.state_icon_user),
        };
    }
    @Override
    public final int getItemCount() {
        return 4;
    }
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                // FragmentFactory loads the class by name and throws if it cannot be found or
                // instantiated.
                return new FragmentFactory().instantiate(MainPagerAdapter.class.getClassLoader(), "com.zalvenor.kreplacement.ui.YReplacementHomeFragment");
            case 1:
                return new FragmentFactory().instantiate(MainPagerAdapter.class.getClassLoader(), "com.zalvenor.kreplacement.ui.YReplacementRecordFragment");
            case 2:
                return new FileAnalysisFragment();
            case 3:
                return new UserFragment();
            default:
                // Any position outside 0 to 3 throws the checked IllegalAccessException without a
                // throws clause.
                throw sneakyThrow(new IllegalAccessException("should not be reached."));
        }
    }

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

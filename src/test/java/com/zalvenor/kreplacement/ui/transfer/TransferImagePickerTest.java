/*
 * Checks that the 图片 page of the file list groups images under day titles, oldest first, and shows
 * the 图片(n) count. It also checks that select all, the per-title selection set and the button
 * label stay in step. Each test goes through rows, which fills the media store via FileTabs, opens
 * tab 1, waits for the adapter and flattens its list into titles, file names and the tip text.
 * text reads views of the page that rows stored in fragment, so rows must run first.
 */
package com.zalvenor.kreplacement.ui.transfer;

import static com.zalvenor.kreplacement.ui.files.FileTabs.await;
import static com.zalvenor.kreplacement.ui.files.FileTabs.layout;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.files.FileTabs;
import com.zalvenor.kreplacement.ui.files.ImageViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analysis.FileItemData;
import app.analysis.ListItem;
import app.analysis.TitleItem;

/** The file list's 图片 tab: a four-column grid under date titles, "图片(n)", and its selection mirror. */
@RunWith(RobolectricTestRunner.class)
public class TransferImagePickerTest {
    /**
     * One day in seconds, the unit of the times that rows hands to FileTabs.add.
     */
    private static final long DAY = 24 * 3600;
    private TransferImageFragment fragment;

    /**
     * File i is named i.jpg, so in the first test 0.jpg is now-1 and 3.jpg is three days and a
     * minute back; the last element is always the tip text, after every list row.
     */
    private List<Object> rows(long... times) throws Exception {
        FileTabs.media();
        for (int i = 0; i < times.length; i++) {
            FileTabs.add("/sdcard/DCIM/" + i + ".jpg", "image/jpeg", 10, times[i]);
        }
        fragment = FileTabs.page(FileTabs.open(1));
        await(() -> fragment.fileAdapter.getItemCount() > 0);
        List<Object> out = new ArrayList<>();
        for (ListItem item : fragment.fileAdapter.getCurrentList()) {
            out.add(item instanceof TitleItem ? ((TitleItem) item).title : ((FileItemData) item).fileItem.name);
        }
        out.add(text(R.id.text_tip));
        return out;
    }

    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void imagesStandUnderDateTitlesWithTheirCount() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // oldest first: the list comes in TransferViewModel's sort, FileSortType.DEFAULT (date modified, ascending)
        assertEquals(Arrays.asList("3天前", "3.jpg", "2.jpg", "昨天", "1.jpg", "今天", "0.jpg", "图片(4)"),
                rows(now - 1, now - DAY, now - 3 * DAY, now - 3 * DAY - 60));
    }

    /**
     * Noon UTC stays on May 1 in any zone less than twelve hours ahead of UTC, so the expected
     * title does not depend on the machine's zone.
     */
    @Test
    public void anOlderYearShowsTheFullDate() throws Exception {
        // 2020-05-01 12:00 UTC
        assertEquals(Arrays.asList("2020年05月01日", "0.jpg", "图片(1)"), rows(1588334400L));
    }

    @Test
    public void selectAllMarksEveryImageAndTitleAndDroppingOneUnmarksItsTitle() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Two images, today's 0.jpg and yesterday's 1.jpg, give the list 昨天, 1.jpg, 今天, 0.jpg, so
        // there are two groups.
        rows(now - 1, now - DAY);
        // past the button's 200 ms click throttle
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        fragment.requireView().findViewById(R.id.btn_all).performClick();
        // The wait ends only when the label and the group set have both changed, not just one of
        // them.
        await(() -> text(R.id.btn_all).equals("取消全选") && fragment.fileAdapter.selectedGroups.size() == 2);
        assertEquals("取消全选", text(R.id.btn_all));
        assertEquals(2, fragment.fileAdapter.selectedItems.size());
        assertEquals(new HashSet<>(Arrays.asList("今天", "昨天")), fragment.fileAdapter.selectedGroups);

        // the picture of today (row 3, after 昨天, 1.jpg, 今天) dropped: 今天 is no longer whole
        ((ImageViewHolder) layout(fragment.requireView().findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(3)).binding.checkBox.performClick();
        // With one of the two groups no longer whole, the button falls back to 全选 and only 昨天
        // stays in selectedGroups.
        await(() -> text(R.id.btn_all).equals("全选") && fragment.fileAdapter.selectedGroups.size() == 1);
        assertEquals("全选", text(R.id.btn_all));
        assertEquals(Collections.singleton("昨天"), fragment.fileAdapter.selectedGroups);
    }
}

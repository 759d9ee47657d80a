/*
 * Checks the 视频 and 音频 pages of the file list: only files of the page's type are counted in its
 * title. Select all follows the selection held per type in the edit-mode view model, even after
 * other tabs were shown. open fills the media store and opens the activity on a load type, shown
 * waits for the current page's adapter, and selectAll clicks 全选 once the click throttle has
 * passed.
 */
package com.zalvenor.kreplacement.ui.transfer;

import static com.zalvenor.kreplacement.ui.files.FileTabs.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.files.FileListActivity;
import com.zalvenor.kreplacement.ui.files.FileTabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The file list's 视频 / 音频 tabs: the type's files titled "视频(n)" / "音频(n)", and select all. */
@RunWith(RobolectricTestRunner.class)
public class TransferMediaPickerTest {
    private FileListActivity activity;

    private TransferMediaFragment open(int loadType, String... files) throws Exception {
        FileTabs.media();
        for (String name : files) {
            // The MIME type comes from the extension: .mp4 is video, .mp3 is audio and anything
            // else is an image, so one call can mix types to test the filtering.
            FileTabs.add("/sdcard/Music/" + name, name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg" : "image/jpeg",
                    10, System.currentTimeMillis() / 1000);
        }
        activity = FileTabs.open(loadType);
        return shown();
    }

    private TransferMediaFragment shown() throws Exception {
        TransferMediaFragment fragment = FileTabs.page(activity);
        await(() -> fragment.adapter.getItemCount() > 0);
        return fragment;
    }

    private String text(TransferMediaFragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private void selectAll(TransferMediaFragment fragment) {
        // past the button's 200 ms click throttle
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        fragment.requireView().findViewById(R.id.btn_all).performClick();
    }

    @Test
    public void videosAreCountedAndSelectAllChoosesThemAgainAfterAnotherTab() throws Exception {
        // Of the four files only a.mp4 and b.mp4 are videos, so the title says 2; c.jpg and s.mp3
        // belong to other tabs.
        TransferMediaFragment videos = open(2, "a.mp4", "b.mp4", "c.jpg", "s.mp3");
        assertEquals("视频(2)", text(videos, R.id.text_tip));
        selectAll(videos);
        await(() -> text(videos, R.id.btn_all).equals("取消全选"));
        assertEquals("取消全选", text(videos, R.id.btn_all));
        // selectedFlow(2) is the selection kept for type 2, the load type of the 视频 tab.
        assertEquals(2, videos.getEditModeViewModel().selectedFlow(2).getValue().size());

        // the 音频 tab reports its own (not all chosen); back on 视频 after 文档 / 联系人 / 应用 too, the
        // button still says all are chosen and clears the videos
        FileTabs.tab(activity, 3);
        TransferMediaFragment audio = shown();
        await(() -> !audio.getEditModeViewModel().isAllCurrentTabSelected.getValue());
        // Types 4, 5 and 0 are visited in turn, each page fetched once, and the loop ends back on
        // 2.
        for (int type : new int[]{4, 5, 0, 2}) {
            FileTabs.tab(activity, type);
            FileTabs.page(activity);
        }
        TransferMediaFragment back = shown();
        await(() -> text(back, R.id.btn_all).equals("取消全选"));
        assertEquals("取消全选", text(back, R.id.btn_all));
        // On a tab whose files are all chosen, 全选 clears them.
        selectAll(back);
        await(() -> back.getEditModeViewModel().selectedFlow(2).getValue().isEmpty() && text(back, R.id.btn_all).equals("全选"));
        assertEquals(0, back.getEditModeViewModel().selectedFlow(2).getValue().size());
        assertEquals("全选", text(back, R.id.btn_all));
    }

    @Test
    public void audioIsCountedApart() throws Exception {
        // b.mp4 is a video, so only a.mp3 is counted on the 音频 tab.
        assertEquals("音频(1)", text(open(3, "a.mp3", "b.mp4"), R.id.text_tip));
    }
}

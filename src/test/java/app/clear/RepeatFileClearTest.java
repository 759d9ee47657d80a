/*
 * Writes real files under the app's files directory and registers them with the media provider, so
 * that the app's shared scan indexes them. It then checks how RepeatBixFileClearActivity groups
 * duplicates by file name. Two report.pdf copies in different folders form one group of 800 bytes,
 * while notes.txt stays single. Unchoosing one copy and deleting removes only the other copy, and
 * the second test expects the empty view when no name repeats.
 */
package app.clear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.entity.FileBean;
import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.filescan.ScanStore;
import app.util.IconCache;
import standin.MediaStandInProvider;

/** Duplicate files: the scanned files with one name in two folders form a group; delete removes the chosen. */
@RunWith(RobolectricTestRunner.class)
public class RepeatFileClearTest {
    /**
     * Creates the folder, writes `bytes` zero bytes to dir/name, and returns a FileBean with that
     * name, absolute path and size.
     */
    private static FileBean bean(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        FileBean bean = new FileBean();
        bean.setFileName(name);
        bean.setFilePath(f.getAbsolutePath());
        bean.setFileSize(bytes);
        return bean;
    }

    /**
     * At most 200 polls; each advances the main looper by 50 ms of clock time, so delayed posts
     * also run, then sleeps 10 ms; it fails on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void groupsSameNamesAndDeletesTheChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = app.getFilesDir();
        // Same name, different folders and sizes, so the group holds 300 + 500 = 800 bytes.
        FileBean a = bean(new File(root, "a"), "report.pdf", 300);
        FileBean b = bean(new File(root, "b"), "report.pdf", 500);
        // A unique name that must form no group and must survive the delete.
        FileBean single = bean(new File(root, "c"), "notes.txt", 70);
        // the media store gets the files; its change makes the app's scan (started by the App) rescan
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        for (FileBean f : new FileBean[]{a, b, single}) {
            ContentValues v = new ContentValues();
            // Only path and size are given; the scan is expected to file the rows under PDF_KEY
            // and TXT_KEY by extension.
            v.put("_data", f.getFilePath());
            v.put("_size", f.getFileSize());
            app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
        }
        ScanStore store = (ScanStore) ScanStore.sharedLazy.getValue();
        // Waits for both keys so that the screen reads a finished scan.
        await(() -> store.getListByKey("PDF_KEY").size() == 2 && store.getListByKey("TXT_KEY").size() == 1);

        RepeatBixFileClearActivity activity = Robolectric.buildActivity(RepeatBixFileClearActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_file_count);
        TextView size = activity.findViewById(R.id.tv_file_size);
        await(() -> "1".contentEquals(count.getText()));
        // Every copy starts out chosen: 300 + 500 = 800.
        assertEquals(IconCache.formatSize(800), size.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());

        // unchoose the first copy: the size drops to the other one
        RecyclerView groups = activity.findViewById(R.id.rcv_repeat);
        RecyclerView children = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcv_child);
        View firstChild = children.findViewHolderForAdapterPosition(0).itemView;
        // Order inside the group is not assumed, so the kept path and the size check both read
        // whichever copy comes first.
        String keptPath = activity.repeatList.get(0).getMList().get(0).getFileFrom();
        firstChild.findViewById(R.id.iv_selector).performClick();
        // Unchoosing subtracts that copy: 800 − 300 = 500 if it is a, or 800 − 500 = 300 if it is
        // b.
        assertEquals(IconCache.formatSize(500L + 300L - activity.repeatList.get(0).getMList().get(0).getFileLongSize()),
                size.getText().toString());

        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(keptPath).exists());
        String otherPath = keptPath.equals(a.getFilePath()) ? b.getFilePath() : a.getFilePath();
        assertFalse(new File(otherPath).exists());
        assertTrue(new File(single.getFilePath()).exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After deleting, the screen starts a fresh instance of itself.
        assertEquals(RepeatBixFileClearActivity.class.getName(), next.getComponent().getClassName());
    }

    /** No name twice: the scan header goes and the list shows its empty view. */
    @Test
    public void noDuplicatesShowsTheEmptyView() throws Exception {
        RepeatBixFileClearActivity activity = Robolectric.buildActivity(RepeatBixFileClearActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.ll_start_bg).getVisibility() == View.GONE);
        // One more idle lets the list post its empty view after the header hides.
        ShadowLooper.idleMainLooper();
        // isShown also requires every ancestor to be visible, not just the view itself.
        assertTrue(activity.findViewById(R.id.empty_title).isShown());
    }
}

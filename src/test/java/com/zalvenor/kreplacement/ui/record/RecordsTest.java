/*
 * Tests RecordListActivity from the record DAO upward. The first test checks that each page lists
 * only its own side, splits its rows between the two adapters around the ad row, and shows the
 * empty row when a side has no records. The second enters through RecordFragment's receive button
 * and replays the started intent into RecordListActivity. It then walks through edit mode, select
 * all, unticking, a record-only delete, a delete with files, and back. It borrows
 * RecordTabDeleteTest's storage grants, titles, tick and confirm helpers.
 */
package com.zalvenor.kreplacement.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.repository.db.entity.RecordEntity;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.databinding.FragmentRecordBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.data.FileTransfer;
import org.koin.core.context.DefaultContextExtKt;
import record.RecordDaoProvider;

/** The transfer-record screens: records stored through the record DAO, listed, opened, selected, deleted. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Set by open() or directly by the second test, and null until then, which tearDown checks.
     */
    private ActivityController<RecordListActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // Stopping Koin lets the next test's application start it again.
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Swallows InterruptedException so it can be called without a throws clause. Otherwise it
     * matches RecordTabDeleteTest.waitFor: up to 200 rounds of 50 ms looper time, a final idle,
     * then the check.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static void onIo(Runnable r) throws Exception {
        // Blocks until r has finished on a new single-thread executor. Anything r throws surfaces
        // as ExecutionException.
        Executors.newSingleThreadExecutor().submit(r).get();
    }

    private static void insert(boolean isSend, FileTransfer data) throws Exception {
        // The record goes in with id 0 on the given side; isSend false makes it a received record.
        onIo(() -> new RecordDaoProvider().getDao().insertOrUpdateRecord(new RecordEntity(0, isSend, data)));
    }

    private static FileTransfer transfer(String name, int type, String path, String mime) {
        // Size 10, the boolean true and 2000 are the same for every row. The name is passed twice,
        // also as the last argument.
        return new FileTransfer(name, 10L, type, "", path, "", true, 2000L, mime, "", name);
    }

    private File file(String name) throws Exception {
        File f = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        f.createNewFile();
        return f;
    }

    private RecordListActivity open(int page) {
        // The loadType extra picks the starting page: 0 for sent and 1 for received, as these
        // tests use it.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RecordListActivity.class).putExtra("loadType", page);
        controller = Robolectric.buildActivity(RecordListActivity.class, intent).setup();
        return controller.get();
    }

    private static RecordListFragment page(RecordListActivity activity, int loadType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordListFragment && ((RecordListFragment) f).getLoadType() == loadType) return (RecordListFragment) f;
        }
        return null;
    }

    private static List<RecordEntity> shown(RecordListFragment f) {
        // The ad row lives in the concat adapter between these two lists, so it never appears in
        // the result.
        List<RecordEntity> all = new ArrayList<>(f.recordAdapter1.getCurrentList());
        all.addAll(f.recordAdapter2.getCurrentList());
        return all;
    }

    private static void click(View v) {
        SystemClock.sleep(300);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each page lists its own side (first two rows, the ad row, the rest); a page without records shows the empty row. */
    @Test
    public void pagesListTheirSideAndEmptyState() throws Exception {
        // Three received rows whose paths do not exist, since listing them needs no file.
        for (int i = 0; i < 3; i++) insert(false, transfer("r" + i, 1, "/none/r" + i, "image/png"));
        RecordListActivity activity = open(1);
        waitFor(() -> page(activity, 1) != null && shown(page(activity, 1)).size() == 3);
        RecordListFragment received = page(activity, 1);
        // With three rows, recordAdapter1 takes the first two and the third follows the ad row.
        assertEquals(2, received.recordAdapter1.getCurrentList().size());
        // The concat adapter counts one item more than the three records, and that extra item is
        // the ad row.
        assertEquals(3, received.adapter.getItemCount() - 1);
        for (RecordEntity e : shown(received)) assertFalse(e.isSend());

        // Page 0 has no sent records stored, so its concat adapter must come to hold emptyAdapter.
        activity.binding.viewPager.setCurrentItem(0, false);
        waitFor(() -> page(activity, 0) != null && page(activity, 0).adapter.getAdapters().contains(page(activity, 0).emptyAdapter));
        RecyclerView list = page(activity, 0).binding.recyclerView;
        // The empty row's view exists only after layout, so it is polled as well.
        waitFor(() -> list.findViewById(R.id.empty_title) != null);
        assertEquals("暂无文件传输记录", ((TextView) list.findViewById(R.id.empty_title)).getText().toString());
    }

    /**
     * RecordFragment's 我接收的 opens this screen on the received page: 编辑 (title, bars), 全选, two rows
     * unticked, 删除记录 (files stay), then 全选 and 删除记录及文件 (files go), and back closes it.
     */
    @Test
    public void receivedPageSelectAllDeleteAndClose() throws Exception {
        // The delete-with-files path checks storage access, so the grants go in before any screen
        // opens.
        RecordTabDeleteTest.allowStorage();
        // Ad fill is turned off here and cleared again at the end of this test.
        System.setProperty("ad.sdk.fill", "false");
        List<File> files = new ArrayList<>();
        // Four received files q0 to q3, plus one sent record with no file below that must survive
        // both deletes.
        for (int i = 0; i < 4; i++) {
            File f = file("q" + i + ".png");
            files.add(f);
            insert(false, transfer(f.getName(), 1, f.getPath(), "image/png"));
        }
        insert(true, transfer("sent.png", 1, "/none/sent.png", "image/png"));
        // A plain AppCompatActivity hosts RecordFragment. The app theme is set before setup so the
        // fragment's views inflate under it.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        RecordFragment fragment = new RecordFragment();
        // commitNow attaches the fragment synchronously, so its binding exists for the click.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        click(((FragmentRecordBinding) fragment.binding).btnReceive);
        // The receive button starts RecordListActivity. Its intent is replayed into a real
        // controller so its extras, including the page, carry over.
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(RecordListActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(RecordListActivity.class, intent).setup();
        RecordListActivity activity = controller.get();
        waitFor(() -> RecordTabDeleteTest.titles(page(activity, 1)).size() == 4);
        RecordListFragment received = page(activity, 1);
        RecordViewModel vm = RecordListActivity.viewModelOf(activity);
        // The received tab starts out selected, and btnSave shows while the screen is not in edit
        // mode.
        assertEquals(1, activity.binding.tabLayout.getSelectedTabPosition());
        assertEquals(View.VISIBLE, activity.binding.btnSave.getVisibility());

        click(activity.binding.btnEdit);
        // Entering edit mode swaps the top bar asynchronously, hence the wait before the
        // visibility checks.
        waitFor(() -> activity.topBinding.editActionBarLayout.getVisibility() == View.VISIBLE);
        assertEquals("我接收的", activity.topBinding.titleText.getText().toString());
        assertEquals(View.GONE, activity.binding.tabLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.btnSave.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomBinding.editActionBar.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomBinding.deleteFileButton.getVisibility());
        // Select all ticks all four received rows and leaves the sent selection empty.
        click(activity.topBinding.allButton);
        waitFor(() -> vm.selectionFlow(1).getValue().size() == 4 && "取消全选".contentEquals(activity.topBinding.allButton.getText()));
        assertTrue(vm.selectionFlow(0).getValue().isEmpty());
        // In select mode these clicks untick q3 and q2, leaving q1 and q0. The button then returns
        // to its plain select-all label because not every row is ticked.
        RecordTabDeleteTest.tick(received, "q3.png");
        RecordTabDeleteTest.tick(received, "q2.png");
        waitFor(() -> vm.selectionFlow(1).getValue().size() == 2 && "全选".contentEquals(activity.topBinding.allButton.getText()));
        click(activity.bottomBinding.deleteRecordButton);
        RecordTabDeleteTest.confirm();
        // After the record-only delete of q1 and q0, only q3 then q2 remain, and every file is
        // still present.
        waitFor(() -> RecordTabDeleteTest.titles(received).equals(java.util.Arrays.asList("q3.png", "q2.png")));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        for (File f : files) assertTrue(f.getName(), f.exists());
        // The screen leaves select mode by itself after the delete and restores the tab strip.
        waitFor(() -> !activity.selectMode && activity.topBinding.editActionBarLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.binding.tabLayout.getVisibility());

        click(activity.binding.btnEdit);
        // Select all now selects just the two rows left, q3 and q2.
        click(activity.topBinding.allButton);
        waitFor(() -> vm.selectionFlow(1).getValue().size() == 2);
        click(activity.bottomBinding.deleteFileButton);
        RecordTabDeleteTest.confirm();
        // The rows clear first. The files of q2 and q3 then go, while q0 and q1 keep theirs from
        // the record-only round.
        waitFor(() -> RecordTabDeleteTest.titles(received).isEmpty());
        // the rows go first, the files after
        waitFor(() -> !files.get(2).exists() && !files.get(3).exists());
        assertTrue(files.get(0).exists() && files.get(1).exists());
        // The sent record belongs to the other side and must remain. It is counted through the DAO
        // off the main thread.
        java.util.concurrent.Future<Integer> sent = Executors.newSingleThreadExecutor().submit(() -> new RecordDaoProvider().getDao().getRecordsByTwo(true).size());
        assertEquals(1, (int) sent.get());

        // Back finishes the activity. The host is torn down here because tearDown only handles
        // controller.
        click(activity.binding.btnBack);
        assertTrue(activity.isFinishing());
        host.pause().stop().destroy();
        System.clearProperty("ad.sdk.fill");
    }
}

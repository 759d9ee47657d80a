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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.repository.db.entity.RecordEntity;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment;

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
    private ActivityController<RecordListActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        DefaultContextExtKt.stopKoin();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static void onIo(Runnable r) throws Exception {
        Executors.newSingleThreadExecutor().submit(r).get();
    }

    private static void insert(boolean isSend, FileTransfer data) throws Exception {
        onIo(() -> new RecordDaoProvider().getDao().insertOrUpdateRecord(new RecordEntity(0, isSend, data)));
    }

    private static FileTransfer transfer(String name, int type, String path, String mime) {
        return new FileTransfer(name, 10L, type, "", path, "", true, 2000L, mime, "", name);
    }

    private File file(String name) throws Exception {
        File f = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        f.createNewFile();
        return f;
    }

    private RecordListActivity open(int page) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RecordListActivity.class).putExtra("page", page);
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
        List<RecordEntity> all = new ArrayList<>(f.recordAdapter1.getCurrentList());
        all.addAll(f.recordAdapter2.getCurrentList());
        return all;
    }

    private static YReplacementRecordFragment tab(RecordListActivity activity) {
        return (YReplacementRecordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void click(View v) {
        SystemClock.sleep(300);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each page lists its own side (first two rows, the ad row, the rest); a page without records shows the empty row. */
    @Test
    public void pagesListTheirSideAndEmptyState() throws Exception {
        for (int i = 0; i < 3; i++) insert(false, transfer("r" + i, 1, "/none/r" + i, "image/png"));
        RecordListActivity activity = open(1);
        waitFor(() -> page(activity, 1) != null && shown(page(activity, 1)).size() == 3);
        RecordListFragment received = page(activity, 1);
        assertEquals(2, received.recordAdapter1.getCurrentList().size());
        assertEquals(3, received.adapter.getItemCount() - 1);
        for (RecordEntity e : shown(received)) assertFalse(e.isSend());

        tab(activity).binding.viewPager.setCurrentItem(0, false);
        waitFor(() -> page(activity, 0) != null && page(activity, 0).adapter.getAdapters().contains(page(activity, 0).emptyAdapter));
        RecyclerView list = page(activity, 0).binding.recyclerView;
        waitFor(() -> list.findViewById(R.id.empty_title) != null);
        assertEquals("暂无文件传输记录", ((TextView) list.findViewById(R.id.empty_title)).getText().toString());
    }
}

/*
 * Stores records through the record DAO on a worker thread, then drives RecordViewModel's two
 * delete calls and checks both the database and the disk afterwards. Each test fills a selection
 * first, because only selected records are expected to go. clearRecordsAndNotify with index 0
 * removes the selected sent record and leaves its file. clearCache removes the selected received
 * record together with its file. Both tests wait for the completion callback while pumping the
 * main looper.
 */
package com.zalvenor.kreplacement.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralterix.android.repository.db.entity.RecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.data.FileTransfer;
import kotlin.Unit;
import record.RecordDaoProvider;

/** Records stored through the record DAO; the view model deletes the selected ones, with or without their files. */
@RunWith(RobolectricTestRunner.class)
public class RecordDeleteTest {

    /**
     * Polls up to 200 rounds. Each round advances the main looper's clock by 50 ms and sleeps 10
     * ms of real time so worker threads can progress, giving about 10 s of looper time. It fails
     * if done is still false after that.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs c on a new single-thread executor and blocks for its result, so DAO work runs off the
     * test thread. An exception thrown by c comes back wrapped in ExecutionException.
     */
    private static <T> T onIo(java.util.concurrent.Callable<T> c) throws Exception {
        return Executors.newSingleThreadExecutor().submit(c).get();
    }

    /**
     * Returns the records of one side (true for sent, false for received), in the order
     * getRecordsByTwo gives. Checked exceptions are rethrown unchecked so assertions and lambdas
     * can call it directly.
     */
    private static List<RecordEntity> side(boolean isSend) {
        try {
            return onIo(() -> new RecordDaoProvider().getDao().getRecordsByTwo(isSend));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static RecordEntity insert(boolean isSend, String path) throws Exception {
        // Only the name and the two path arguments follow path; the other fields are fixed, with
        // mime image/png.
        FileTransfer data = new FileTransfer(new File(path).getName(), 1L, 1, "", path, "", true, 0L, "image/png", "", path);
        // The entity goes in with id 0, and the stored row is then found again by path. The caller
        // therefore holds the DAO's copy rather than the id-0 instance it built.
        onIo(() -> { new RecordDaoProvider().getDao().insertOrUpdateRecord(new RecordEntity(0, isSend, data)); return null; });
        for (RecordEntity e : side(isSend)) if (e.getData().path.equals(path)) return e;
        throw new AssertionError("not stored: " + path);
    }

    @Test
    public void deleteRecordsKeepsFilesAndOtherRecords() throws Exception {
        File kept = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.png");
        kept.createNewFile();
        RecordEntity a = insert(true, kept.getPath());
        insert(true, "/none/b.png");
        RecordViewModel vm = new RecordViewModel();
        HashSet<RecordEntity> selected = new HashSet<>();
        selected.add(a);
        vm.selectionFlow(0).setValue(selected);
        AtomicBoolean done = new AtomicBoolean();
        vm.clearRecordsAndNotify(() -> { done.set(true); return Unit.INSTANCE; }, 0);
        waitFor(done::get);
        // Only the unselected record is left, and it is the one whose path does not exist.
        assertEquals(1, side(true).size());
        assertEquals("/none/b.png", side(true).get(0).getData().path);
        assertTrue(kept.exists());
        // The selection is cleared after the callback, not before it, so it is polled separately.
        waitFor(() -> vm.selectionFlow(0).getValue().isEmpty());
    }

    @Test
    public void deleteWithFilesRemovesTheReceivedFiles() throws Exception {
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        gone.createNewFile();
        RecordEntity r = insert(false, gone.getPath());
        RecordViewModel vm = new RecordViewModel();
        HashSet<RecordEntity> selected = new HashSet<>();
        selected.add(r);
        vm.selectionFlow(1).setValue(selected);
        AtomicBoolean done = new AtomicBoolean();
        vm.clearCache(RuntimeEnvironment.getApplication(), () -> { done.set(true); return Unit.INSTANCE; });
        waitFor(done::get);
        assertTrue(side(false).isEmpty());
        assertFalse(gone.exists());
    }
}

/*
 * Opens RecordListActivity on its received page (loadType 1) over records inserted straight into
 * the DAO, then taps rows and checks what each tap starts or shows. An apk row starts an intent
 * typed with the package mime, images and videos open their preview screens, other files get an
 * ACTION_VIEW with their mime, and a row whose file is absent only toasts. The second test presses
 * select all twice and checks that only selection 1 fills and then empties, with the button label
 * following. open() must run in every test because tearDown uses the controller it sets.
 */
package com.zalvenor.kreplacement.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.repository.db.entity.RecordEntity;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity;
import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.data.FileTransfer;
import record.RecordDaoProvider;

/** Received rows open what their kind needs; select all toggles a page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecordRowsTest {
    /**
     * Both fields are assigned by open(). tearDown destroys the controller, so a test that skips
     * open() fails there.
     */
    private ActivityController<RecordListActivity> controller;
    private RecordListActivity activity;

    /** FileProvider keeps its roots per authority in a static map: drop those of an earlier test's data dir. */
    @org.junit.Before
    public void setUp() throws Exception {
        // sCache is a private static field of FileProvider, so it outlives a single test. Clearing
        // it makes the next URI lookup rebuild its roots from this test's cache dir.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Works like the other wait helpers but sleeps 20 ms of real time per round, for up to 200
     * rounds of 50 ms looper time.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** rows: name, type, mime; "gone*" has no file. */
    private RecordListFragment open(Object... rows) throws Exception {
        // rows come in triples of name, type and mime, so its length must be a multiple of 3. For
        // example, five triples store five records, and the wait below expects the two adapters to
        // hold 5 between them.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        for (int i = 0; i < rows.length; i += 3) {
            File f = new File(dir, (String) rows[i]);
            // A name starting with "gone" gets a record but no file, which sets up the
            // missing-file tap.
            if (!f.getName().startsWith("gone")) f.createNewFile();
            FileTransfer t = new FileTransfer(f.getName(), 10L, (Integer) rows[i + 1], "", f.getPath(), "", true, 2000L, (String) rows[i + 2], "", f.getName());
            // Every record is stored as received (isSend false). The insert is awaited so the
            // screen finds it on first load.
            Executors.newSingleThreadExecutor().submit(() -> new RecordDaoProvider().getDao().insertOrUpdateRecord(new RecordEntity(0, false, t))).get();
        }
        // loadType 1 opens the activity on its received page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class).putExtra("loadType", 1);
        controller = Robolectric.buildActivity(RecordListActivity.class, intent).setup();
        activity = controller.get();
        RecordListFragment[] p = new RecordListFragment[1];
        // The fragment can attach after setup, so the lookup repeats inside the poll. The page
        // counts as ready only once both adapters together list every inserted row.
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof RecordListFragment && ((RecordListFragment) f).getLoadType() == 1) p[0] = (RecordListFragment) f;
            return p[0] != null && p[0].recordAdapter1.getItemCount() + p[0].recordAdapter2.getItemCount() == rows.length / 3;
        });
        return p[0];
    }

    private static void click(View v) {
        // Advances the clock 300 ms before clicking, as RecordTabDeleteTest.click does, so a click
        // that follows closely is not dropped by the debounce.
        SystemClock.sleep(300);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecordListFragment page, String title) {
        // Only rows the RecyclerView has laid out are searched, so a title off screen throws. The
        // tall w360dp-h1600dp config keeps all five rows in view.
        RecyclerView list = page.binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            if (t != null && t.getText().toString().equals(title)) { click(list.getChildAt(i)); return; }
        }
        throw new AssertionError(title);
    }

    private Intent next() {
        // Pops the next started-activity intent recorded for this activity, so each call consumes
        // one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowTapsByKind() throws Exception {
        RecordListFragment page = open("a.apk", 0, "application/vnd.android.package-archive", "b.png", 1, "image/png",
                "c.mp4", 2, "video/mp4", "d.txt", 3, "text/plain", "gone.png", 1, "image/png");
        tap(page, "a.apk");
        // For the apk row only the intent's type is checked.
        assertEquals("application/vnd.android.package-archive", next().getType());
        tap(page, "b.png");
        assertEquals(ImagePreviewActivity.class.getName(), next().getComponent().getClassName());
        tap(page, "c.mp4");
        assertEquals(VideoPreViewActivity.class.getName(), next().getComponent().getClassName());
        tap(page, "d.txt");
        // The plain-text row gets a generic view intent that carries its mime.
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        tap(page, "gone.png");
        assertEquals("文件被移动或已经删除", ShadowToast.getTextOfLatestToast());
        // From here Robolectric refuses to start an intent that no activity resolves. Nothing
        // handles text/plain, so the same d.txt tap now ends in the cannot-open toast instead of
        // starting ACTION_VIEW.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(page, "d.txt");
        assertEquals("无法打开该文件类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectAllTogglesThePage() throws Exception {
        open("s1.png", 1, "image/png", "s2.png", 1, "image/png", "s3.png", 1, "image/png");
        // The page and the activity share one view model. selectionFlow(1) holds the received
        // selection and selectionFlow(0) holds the sent one.
        RecordViewModel vm = RecordListActivity.viewModelOf(activity);
        // Edit mode comes first, because the select-all button is used while selecting.
        click(activity.binding.btnEdit);
        click(activity.topBinding.allButton);
        // All three received rows become selected and the button switches to its cancel label.
        // Both conditions are polled because they update asynchronously.
        waitFor(() -> vm.selectionFlow(1).getValue().size() == 3 && "取消全选".contentEquals(activity.topBinding.allButton.getText()));
        assertTrue(vm.selectionFlow(0).getValue().isEmpty());
        // A second press on the same button empties the page's selection and restores the
        // select-all label.
        click(activity.topBinding.allButton);
        waitFor(() -> vm.selectionFlow(1).getValue().isEmpty() && "全选".contentEquals(activity.topBinding.allButton.getText()));
    }
}

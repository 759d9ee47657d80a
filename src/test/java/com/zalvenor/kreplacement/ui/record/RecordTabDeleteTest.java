/*
 * Drives the records tab inside MainActivity end to end. Six received records with real files are
 * stored, the main tab and then its received page are opened, and two delete rounds run through
 * edit mode, row ticks, a delete button and the confirm dialog. The first round uses
 * deleteRecordButton and must leave every file. The second uses deleteFileButton and must remove
 * exactly the two ticked files after their rows disappear. The static helpers here are also called
 * from RecordsTest, so changing them affects both classes.
 */
package com.zalvenor.kreplacement.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.ralterix.android.repository.db.entity.RecordEntity;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment;
import com.zalvenor.kreplacement.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.data.FileTransfer;
import app.filecache.PermissionUtils;
import record.RecordDaoProvider;

/** The records tab of the main screen (传输记录): ticked rows are deleted, with or without their received files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecordTabDeleteTest {
    /**
     * Built inside the test, so it is still null if the test fails earlier, which tearDown checks.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // The property and the two AdLocalCache flags are set before any activity is built.
        // tearDown clears the property again.
        System.setProperty("ad.sdk.fill", "false");
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        AdLocalCache.INSTANCE.setVipDialogShowed(true);
        allowStorage();
    }

    /** Storage permissions and all-files access granted (the 删除记录及文件 path asks for both). */
    static void allowStorage() {
        Application app = RuntimeEnvironment.getApplication();
        // The PERMISSIONS_API33 list is turned into an array because grantPermissions takes
        // varargs.
        shadowOf(app).grantPermissions((String[]) PermissionUtils.PERMISSIONS_API33.toArray(new String[0]));
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Environment.isExternalStorageManager() reads the first external dir: Robolectric has none by default
        ShadowEnvironment.addExternalDir("sdcard");
        // App-op modes are kept per uid and package pair. The uid is first mapped to this package,
        // then MANAGE_EXTERNAL_STORAGE is set to allowed for that pair.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        System.clearProperty("ad.sdk.fill");
        // Stops the global Koin context so the next test's application can start its own without a
        // clash.
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Runs up to 200 rounds of 50 ms looper time and 10 ms real sleep. It then idles once more so
     * work posted during the last round runs before the final check.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static void click(View v) {
        // clicks within 200 ms of the last one are ignored
        SystemClock.sleep(300);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Received records r0..r(n-1), each with a file. */
    static List<File> received(int n) throws Exception {
        // Each file is created empty in the cache dir, and its record uses the same name and path.
        // Every insert is awaited on its own executor, so all n rows exist before any screen
        // loads.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "r" + i + ".png");
            f.createNewFile();
            files.add(f);
            FileTransfer t = new FileTransfer(f.getName(), 10L, 1, "", f.getPath(), "", true, 2000L, "image/png", "", f.getName());
            Executors.newSingleThreadExecutor().submit(() -> new RecordDaoProvider().getDao().insertOrUpdateRecord(new RecordEntity(0, false, t))).get();
        }
        return files;
    }

    /**
     * Returns null while the page is not attached yet. titles() treats null as an empty list, so
     * polls can call it early.
     */
    static RecordListFragment page(androidx.fragment.app.FragmentActivity activity, int loadType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordListFragment && ((RecordListFragment) f).getLoadType() == loadType) return (RecordListFragment) f;
        }
        return null;
    }

    static List<String> titles(RecordListFragment page) {
        List<String> names = new ArrayList<>();
        if (page == null) return names;
        // The two adapters are joined in display order, without the ad row that sits between them.
        for (RecordEntity e : page.recordAdapter1.getCurrentList()) names.add(e.getData().name);
        for (RecordEntity e : page.recordAdapter2.getCurrentList()) names.add(e.getData().name);
        return names;
    }

    /** Ticks the shown row of that title (in select mode a row click toggles its box). */
    static void tick(RecordListFragment page, String title) {
        // Only laid-out rows are found, which is why the class uses a tall window config.
        RecyclerView list = page.binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            if (t != null && t.getText().toString().equals(title)) { click(list.getChildAt(i)); return; }
        }
        throw new AssertionError(title);
    }

    static void confirm() {
        // Takes the latest dialog Robolectric recorded, so it must run right after the click that
        // opens the confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(dialog.findViewById(R.id.btn_sure));
    }

    @Test
    public void deleteTwoRecordsThenTwoWithTheirFiles() throws Exception {
        // Records r0 to r5 are stored in order, and the expected lists below show the page lists
        // them newest first. After removing r1 and r4, the rows read r5, r3, r2, r0.
        List<File> files = received(6);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Gives MainActivity's start-up 400 ms of looper time before any tab is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab 1 of the main TabLayout hosts YReplacementRecordFragment.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        YReplacementRecordFragment[] tab = new YReplacementRecordFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof YReplacementRecordFragment && f.getView() != null) tab[0] = (YReplacementRecordFragment) f;
            return tab[0] != null;
        });
        // Inner tab 1 is the received page, the RecordListFragment with loadType 1.
        tab[0].binding.tabLayout.getTabAt(1).select();
        waitFor(() -> titles(page(main, 1)).size() == 6);
        RecordListFragment received = page(main, 1);

        // In edit mode a row click toggles its box, so these two clicks select r1 and r4.
        click(tab[0].binding.btnEdit);
        tick(received, "r1.png");
        tick(received, "r4.png");
        // Delete asks for confirmation first, and confirm() presses the dialog's sure button.
        click(tab[0].bottomBinding.deleteRecordButton);
        confirm();
        waitFor(() -> titles(received).equals(List.of("r5.png", "r3.png", "r2.png", "r0.png")));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A record-only delete leaves all six files on disk.
        for (File f : files) assertTrue(f.getName(), f.exists());
        // The selection is cleared after the delete. Waiting for that keeps the second round from
        // starting with stale ticks.
        waitFor(() -> YReplacementRecordFragment.getViewModel(tab[0]).selectionFlow(1).getValue().isEmpty());

        click(tab[0].binding.btnEdit);
        tick(received, "r0.png");
        tick(received, "r3.png");
        // This time the ticked rows and their files both go. With r0 and r3 ticked, files 0 and 3
        // must vanish, while 1, 2, 4 and 5 stay, including r1 and r4, whose rows went in the first
        // round.
        click(tab[0].bottomBinding.deleteFileButton);
        confirm();
        waitFor(() -> titles(received).equals(List.of("r5.png", "r2.png")));
        // the rows go first, the files after
        waitFor(() -> !files.get(0).exists() && !files.get(3).exists());
        assertTrue(files.get(1).exists() && files.get(2).exists() && files.get(4).exists() && files.get(5).exists());
    }
}

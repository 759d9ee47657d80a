/*
 * Opens OldDeviceActivity and waits for the summary fragment to show six category rows. It taps a
 * row to push that category's picker onto the back stack, ticks items, then follows the choice
 * back into the summary's view model and, after the summary's Next, into the contactList of the
 * TransferManager got from Koin. Media and contacts come from MediaStandInProvider and
 * ContactsStandInProvider, and apps from packages installed through the shadow package manager,
 * all set up before the activity opens. Updates arrive asynchronously, so each step waits with
 * await, which advances the main looper and also sleeps for background threads.
 */
package com.zalvenor.kreplacement.ui.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.apk.ContentItem;
import app.transfer.TransferManager;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import standin.ContactsStandInProvider;
import standin.MediaStandInProvider;

/** The old phone's pickers, opened from the summary's rows: the choice goes back to the summary and into the pack. */
@RunWith(RobolectricTestRunner.class)
public class ChangePickersTest {
    private Application app;
    private OldDeviceActivity activity;
    /**
     * Assigned inside openPicker's wait and read by the tests afterwards to reach the summary's
     * view model and views.
     */
    private SelectAllFragment summary;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registered under the authority media, the one MediaStore URIs use, so the app's media
        // queries reach MediaStandInProvider in every test.
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        // Gives the app's own package a publicSourceDir before any activity starts, so code
        // reading installed packages' apk paths finds one for it too.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.publicSourceDir =
                "/data/app/" + app.getPackageName() + "-1/base.apk";
    }

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Writes a real file of bytes zero bytes, then inserts a MediaStore row pointing at it.
     */
    private void media(String name, String mime, String bucket, int bytes) throws Exception {
        File f = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        ContentValues v = new ContentValues();
        v.put("_data", f.getAbsolutePath());
        v.put("_display_name", name);
        v.put("_size", bytes);
        v.put("date_modified", 100);
        v.put("mime_type", mime);
        // Derived from the name's hashCode, so the same bucket name always yields the same id:
        // Camera's two files fall into one folder.
        v.put("bucket_id", bucket.hashCode());
        v.put("bucket_display_name", bucket);
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
    }

    /**
     * Tries up to 100 rounds, each moving the main looper's clock 50 ms and sleeping 50 ms of real
     * time for background threads, and stops as soon as done holds. It never fails on timeout; the
     * assertion that follows does. The last idle runs whatever the final round posted.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call starts a new OldDeviceActivity, so nothing picked earlier carries over. The
     * unchecked cast lets the caller choose the picker type.
     */
    private <T> T openPicker(int category) throws InterruptedException {
        activity = Robolectric.buildActivity(OldDeviceActivity.class).setup().get();
        await(() -> (summary = (SelectAllFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)) != null
                && summary.adapter.getItemCount() == 6);
        RecyclerView rows = summary.getView().findViewById(R.id.recycler_view);
        // RecyclerView binds only visible rows, so the row is scrolled into view and waited for
        // before its holder is used.
        rows.scrollToPosition(category);
        await(() -> rows.findViewHolderForAdapterPosition(category) != null);
        rows.findViewHolderForAdapterPosition(category).itemView.performClick();
        // One back-stack entry means the picker's transaction is done and the container now holds
        // the picker.
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void mediaPickerChoosesOneFolderAndNextPacksIt() throws Exception {
        media("a.jpg", "image/jpeg", "Camera", 1000);
        media("b.jpg", "image/jpeg", "Camera", 2000);
        media("c.png", "image/png", "Screenshots", 500);
        ChangeMediaFragment picker = openPicker(1);
        // Three files in two buckets make two folder rows.
        await(() -> picker.binding != null && picker.adapter.getItemCount() == 2);
        RecyclerView list = picker.binding.recyclerView;
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Folder order isn't fixed here, so Camera's position is looked up.
        int camera = picker.adapter.getCurrentList().get(0).name.equals("Camera") ? 0 : 1;
        list.findViewHolderForAdapterPosition(camera).itemView.findViewById(R.id.checkbox).performClick();
        // Ticking Camera selects its two images out of three in all, shown as 图片(2/3).
        await(() -> picker.binding.tvTitle.getText().toString().equals("图片(2/3)"));
        assertEquals("图片(2/3)", picker.binding.tvTitle.getText().toString());
        picker.binding.btnNext.performClick();
        // Next pops the picker and hands the two chosen items to the view model's state for row 1.
        await(() -> summary.getChangeViewModel().stateFor(1).getValue().size() == 2);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        FragmentSelectAllBinding binding = (FragmentSelectAllBinding) summary.binding;
        await(binding.nextButton::isEnabled);
        assertTrue(binding.nextButton.isEnabled());
        binding.nextButton.performClick();
        // After the summary's Next, TransferManager's contactList ends with the 2 items.
        await(() -> ((TransferManager) KoinJavaComponent.get(TransferManager.class)).contactList.size() == 2);
        assertEquals(2, ((TransferManager) KoinJavaComponent.get(TransferManager.class)).contactList.size());
    }

    @Test
    public void mediaPickerSelectAllThenNoneAndEmptyCategory() throws Exception {
        media("a.jpg", "image/jpeg", "Camera", 1000);
        media("c.png", "image/png", "Screenshots", 500);
        ChangeMediaFragment picker = openPicker(1);
        await(() -> picker.binding != null && picker.adapter.getItemCount() == 2);
        // Select all flips the label to 取消全选 and counts the files of both folders, 2/2.
        picker.binding.btnAll.performClick();
        await(() -> picker.binding.tvSelectAll.getText().toString().equals("取消全选"));
        assertEquals("图片(2/2)", picker.binding.tvTitle.getText().toString());
        // Waits past the 200 ms click throttle so the second tap on the same button is not
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        picker.binding.btnAll.performClick();
        await(() -> picker.binding.tvSelectAll.getText().toString().equals("全选"));
        assertEquals("图片(0/2)", picker.binding.tvTitle.getText().toString());
        picker.binding.btnBack.performClick();
        // A new activity opens row 3, which gets none of the inserted image rows, so its picker
        // shows the empty view.
        ChangeMediaFragment audio = openPicker(3);
        await(() -> audio.binding != null && audio.binding.emptyView.root.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, audio.binding.emptyView.root.getVisibility());
    }

    private void contact(String name, String phone) {
        // Inserts an empty raw contact, takes its id from the returned URI and attaches a name row
        // and a phone row; data1 holds the value for both mimetypes.
        long raw = ContentUris.parseId(app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        String[][] rows = {{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name}, {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phone}};
        for (String[] row : rows) {
            ContentValues v = new ContentValues();
            v.put("raw_contact_id", raw);
            v.put("mimetype", row[0]);
            v.put("data1", row[1]);
            app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, v);
        }
    }

    @Test
    public void contactsPickerFromRowFiveTicksOneAndNextPacksIt() throws Exception {
        // Registered only in this test, under the real contacts authority, so only this test's
        // contact queries reach ContactsStandInProvider.
        Robolectric.setupContentProvider(ContactsStandInProvider.class, ContactsContract.AUTHORITY);
        contact("Alice", "111");
        contact("Bob", "222");
        ChangeContactsFragment picker = openPicker(5);
        await(() -> picker.binding != null && picker.adapter.getItemCount() == 2
                && picker.binding.titleText.getText().toString().equals("通讯录(0/2)"));
        // Position 0 is expected to be Alice, as the assertion after Next confirms.
        picker.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        await(() -> picker.binding.titleText.getText().toString().equals("通讯录(1/2)"));
        assertEquals("通讯录(1/2)", picker.binding.titleText.getText().toString());
        picker.binding.btnNext.performClick();
        await(() -> summary.getChangeViewModel().contactFlow.getValue().size() == 1);
        assertEquals("Alice", summary.getChangeViewModel().contactFlow.getValue().iterator().next().getName());
        RecyclerView rows = summary.getView().findViewById(R.id.recycler_view);
        // Summary row 5 shows the choice as 已选1/2项; startsWith allows for text after the count.
        await(() -> ((android.widget.TextView) rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.text_count))
                .getText().toString().startsWith("已选1/2项"));
        assertTrue(((android.widget.TextView) rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.text_count))
                .getText().toString().startsWith("已选1/2项"));
        ((FragmentSelectAllBinding) summary.binding).nextButton.performClick();
        await(() -> ((TransferManager) KoinJavaComponent.get(TransferManager.class)).contactList.size() == 1);
        assertEquals(1, ((TransferManager) KoinJavaComponent.get(TransferManager.class)).contactList.size());
    }

    private void installApp(String pkg, String label) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // Each apk is a 700-byte file in its own temp directory, so two installs never share a
        // path.
        File apk = new File(java.nio.file.Files.createTempDirectory("apps").toFile(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[700]);
        }
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void appPickerSelectAllChoosesEveryAppForTheSummary() throws Exception {
        installApp("org.example.notes", "Notes");
        installApp("org.example.maps", "Maps");
        ChangeAppFragment picker = openPicker(0);
        await(() -> picker.binding != null && picker.adapter.getCurrentList().size() == 2
                && picker.binding.titleText.getText().toString().equals("应用程序(0/2)"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // past the buttons' 200 ms click throttle
        // 排序 reverses the list, then the delayed refresh (PostAdapterUpdate) redraws its rows
        String first = ((ContentItem) picker.adapter.getCurrentList().get(0)).content.label;
        picker.binding.btnSort.performClick();
        // Waits until the first label changes, which shows the reversal has reached the adapter.
        await(() -> !((ContentItem) picker.adapter.getCurrentList().get(0)).content.label.equals(first));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // With two items, reversing puts the old first at position 1. The extra 300 ms before this
        // lets the delayed row refresh run and the click throttle pass.
        assertEquals(first, ((ContentItem) picker.adapter.getCurrentList().get(1)).content.label);
        picker.binding.btnAll.performClick();
        await(() -> picker.binding.allButton.getText().toString().equals("取消全选"));
        assertEquals("应用程序(2/2)", picker.binding.titleText.getText().toString());
        picker.binding.btnNext.performClick();
        // Both apps reach the view model's apkFlow after Next.
        await(() -> summary.getChangeViewModel().apkFlow.getValue().size() == 2);
        assertEquals(2, summary.getChangeViewModel().apkFlow.getValue().size());
    }

    /** An app uninstalled while the picker is open keeps its row on the next refresh, and it can be ticked. */
    @Test
    public void appPickerRefreshKeepsTheRowOfAnUninstalledApp() throws Exception {
        installApp("org.example.notes", "Notes");
        installApp("org.example.maps", "Maps");
        ChangeAppFragment picker = openPicker(0);
        await(() -> picker.binding != null && picker.adapter.getCurrentList().size() == 2
                && picker.binding.titleText.getText().toString().equals("应用程序(0/2)"));
        // Removed after the list has loaded, so the Maps row is already present when the refresh
        // comes.
        shadowOf(app.getPackageManager()).removePackage("org.example.maps");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // past the buttons' 200 ms click throttle
        // 排序's delayed refresh binds every row again
        String first = ((ContentItem) picker.adapter.getCurrentList().get(0)).content.label;
        picker.binding.btnSort.performClick();
        await(() -> !((ContentItem) picker.adapter.getCurrentList().get(0)).content.label.equals(first));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        RecyclerView list = picker.binding.recyclerView;
        // Maps's position is looked up after the sort, since its row moved.
        int maps = ((ContentItem) picker.adapter.getCurrentList().get(0)).content.label.equals("Maps") ? 0 : 1;
        list.findViewHolderForAdapterPosition(maps).itemView.findViewById(R.id.checkbox).performClick();
        // The removed app's row still ticks and is counted, giving 1/2.
        await(() -> picker.binding.titleText.getText().toString().equals("应用程序(1/2)"));
        assertEquals("应用程序(1/2)", picker.binding.titleText.getText().toString());
    }
}

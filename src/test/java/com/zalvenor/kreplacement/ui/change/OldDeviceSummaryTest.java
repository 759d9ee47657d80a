/*
 * Fills Robolectric's content providers and package manager with a small phone's worth of media,
 * contacts and one extra app, then opens OldDeviceActivity and checks the SelectAllFragment it
 * shows. The helpers write a real file behind each media row and each app, so sizes on disk match
 * the sizes recorded. open() and settle() pump the main looper while background work runs, because
 * rows, buttons and labels only change after that work posts back. The first test follows the
 * whole path from the counts through select all to TransferManager's packed list and the
 * TransferCodeActivity intent. The other tests cover select none and an empty phone.
 */
package com.zalvenor.kreplacement.ui.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import app.transfer.TransferManager;
import app.data.FileTransfer;
import app.filecache.FileTypeItem;

import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import standin.ContactsStandInProvider;
import standin.MediaStandInProvider;

/** The old phone's summary: what is on the phone, select all / none, and "next" packing the choice. */
@RunWith(RobolectricTestRunner.class)
public class OldDeviceSummaryTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both providers are registered before any rows are inserted or the activity opens; media
        // rows go to "media" and contacts to ContactsContract.AUTHORITY.
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        Robolectric.setupContentProvider(ContactsStandInProvider.class, ContactsContract.AUTHORITY);
        // as on a phone, this app's own package file sits under a path naming its package
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.publicSourceDir =
                "/data/app/" + app.getPackageName() + "-1/base.apk";
    }

    @After
    public void tearDown() {
        // Stopping the global Koin context keeps the TransferManager and any other Koin state from
        // one test out of the next.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Writes `bytes` zero bytes, so the file's length equals the _size recorded for it.
     */
    private File file(String name, int bytes) throws IOException {
        File f = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    private void media(String name, String mime, String bucket, int bytes) throws IOException {
        ContentValues v = new ContentValues();
        v.put("_data", file(name, bytes).getAbsolutePath());
        v.put("_display_name", name);
        v.put("_size", bytes);
        v.put("date_modified", 100);
        v.put("mime_type", mime);
        // bucket_id is the bucket name's hashCode, so rows with the same bucket name, such as
        // a.jpg and b.jpg in "Camera", share an id.
        v.put("bucket_id", bucket.hashCode());
        v.put("bucket_display_name", bucket);
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
    }

    /**
     * One contact is two ContactsContract.Data rows tied by raw_contact_id: a structured name and
     * a phone number, each held in data1.
     */
    private void contact(long raw, String name, String phone) {
        ContentValues n = new ContentValues();
        n.put("raw_contact_id", raw);
        n.put("mimetype", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        n.put("data1", name);
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, n);
        ContentValues p = new ContentValues();
        p.put("raw_contact_id", raw);
        p.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        p.put("data1", phone);
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, p);
    }

    /**
     * Each app gets its own temp dir holding a 700-byte base.apk, so its size comes from a real
     * file; those 700 bytes show up in the selected total below.
     */
    private void installApp(String pkg, String label) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        File apk = new File(java.nio.file.Files.createTempDirectory("apps").toFile(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[700]);
        }
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Runs the main looper until the summary shows its six rows or the empty message (5 s at most). */
    private SelectAllFragment open(ActivityController<OldDeviceActivity> controller, boolean expectRows) throws InterruptedException {
        OldDeviceActivity activity = controller.setup().get();
        SelectAllFragment fragment = null;
        // Up to 100 rounds of idle plus a 50 ms sleep, about 5 s; the sleep gives background work
        // time to post results that the next idle runs.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = activity.getSupportFragmentManager().findFragmentById(com.whymkj.swapout.R.id.fragment_container);
            // The cast throws ClassCastException if the container holds any fragment other than
            // SelectAllFragment; null passes through while nothing is attached yet.
            fragment = (SelectAllFragment) f;
            // With expectRows the wait ends at six summary rows; otherwise it needs a dialog that
            // is showing and emptyState true, both at once.
            if (fragment != null && (expectRows ? fragment.adapter.getItemCount() == 6 : ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing() && fragment.getChangeViewModel().emptyState.getValue())) {
                return fragment;
            }
            Thread.sleep(50);
        }
        // On timeout the last fragment, possibly null, is returned unchecked, so the test's own
        // assertions report the failure.
        return fragment;
    }

    private void settle() throws InterruptedException {
        // Ten rounds of idle and a 30 ms sleep, then a final idle to run anything posted during
        // the last sleep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void summaryCountsThePhoneAndNextPacksTheChoice() throws Exception {
        media("a.jpg", "image/jpeg", "Camera", 1000);
        media("b.jpg", "image/jpeg", "Camera", 2000);
        media("v.mp4", "video/mp4", "Movies", 4000);
        media("d.pdf", "application/pdf", "Download", 500);
        contact(1, "张三", "13800000001");
        contact(2, "Bob", "13800000002");
        installApp("com.example.notes", "Notes");

        SelectAllFragment fragment = open(Robolectric.buildActivity(OldDeviceActivity.class), true);
        List<FileTypeItem> rows = fragment.adapter.getCurrentList();
        assertEquals(6, rows.size());
        // Expected counts by row, matching the packed count below: one app, two images, one video,
        // nothing in row 3, one document, two contacts.
        int[] totals = {1, 2, 1, 0, 1, 2};
        for (int i = 0; i < 6; i++) {
            assertEquals("row " + i, totals[i], rows.get(i).total);
        }
        // Row 1 holds the images: a.jpg 1000 + b.jpg 2000 = 3000 bytes.
        assertEquals(3000L, rows.get(1).size);
        FragmentSelectAllBinding binding = (FragmentSelectAllBinding) fragment.binding;
        // Nothing is chosen yet, so next is disabled and the button offers 全选.
        assertFalse(binding.nextButton.isEnabled());
        assertEquals("全选", binding.allButton.getText().toString());

        binding.allButton.performClick();
        settle();
        assertTrue(binding.nextButton.isEnabled());
        assertEquals("取消全选", binding.allButton.getText().toString());
        // 700 + 1000 + 2000 + 4000 + 500 bytes
        assertEquals("8.0", binding.sizeText.getText().toString());
        assertEquals("KB", binding.unitText.getText().toString());

        binding.nextButton.performClick();
        settle();
        // TransferManager comes from Koin, and its contactList holds every packed item of every
        // kind, not only contacts.
        List<FileTransfer> packed = ((TransferManager) KoinJavaComponent.get(TransferManager.class)).contactList;
        // one app, two images, one video, one document, two contacts
        assertEquals(7, packed.size());
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertNotNull(next);
        // The next screen after packing is TransferCodeActivity.
        assertEquals(TransferCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void selectNoneDisablesNext() throws Exception {
        media("a.jpg", "image/jpeg", "Camera", 1000);
        SelectAllFragment fragment = open(Robolectric.buildActivity(OldDeviceActivity.class), true);
        FragmentSelectAllBinding binding = (FragmentSelectAllBinding) fragment.binding;
        // allButton toggles, so the first click selects everything and the second clears it.
        binding.allButton.performClick();
        settle();
        assertTrue(binding.nextButton.isEnabled());
        binding.allButton.performClick();
        settle();
        assertFalse(binding.nextButton.isEnabled());
        assertEquals("全选", binding.allButton.getText().toString());
        // Index 1 is the images row, in the order the first test showed, so its selection is empty
        // after the second click.
        assertEquals(0, fragment.getChangeViewModel().stateFor(1).getValue().size());
    }

    @Test
    public void emptyPhoneShowsNothingFound() throws Exception {
        // No media, contacts or extra apps are added, so open() waits for the empty dialog instead
        // of rows.
        SelectAllFragment fragment = open(Robolectric.buildActivity(OldDeviceActivity.class), false);
        assertTrue(fragment.getChangeViewModel().emptyState.getValue());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

package com.zalvenor.kreplacement.ui.transfer;

import static com.zalvenor.kreplacement.ui.files.FileTabs.await;
import static com.zalvenor.kreplacement.ui.files.FileTabs.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.ContactsContract;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding;
import com.zalvenor.kreplacement.ui.files.FileListActivity;
import com.zalvenor.kreplacement.ui.files.FileTabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import standin.ContactsStandInProvider;

/** The file list's 应用 and 联系人 tabs: rows and 全选 change the activity's choice, the title counts the list. */
@RunWith(RobolectricTestRunner.class)
public class TransferPickersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void contactsTabTicksARowThenSelectAllTakesEveryContactAndAnUntickDropsOne() throws Exception {
        Robolectric.setupContentProvider(ContactsStandInProvider.class, ContactsContract.AUTHORITY);
        // Each contact is two Data rows that share a raw_contact_id: one name row and one phone
        // row. The column names are the literal values of Data.RAW_CONTACT_ID, Data.MIMETYPE and
        // DATA1, which holds the name or the number.
        for (String[] c : new String[][]{{"1", "Alice", "111"}, {"2", "Bob", "222"}}) {
            for (String[] row : new String[][]{{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, c[1]},
                    {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, c[2]}}) {
                ContentValues v = new ContentValues();
                v.put("raw_contact_id", Long.parseLong(c[0]));
                v.put("mimetype", row[0]);
                v.put("data1", row[1]);
                app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, v);
            }
        }
        // Both tests give this app's own package an APK path under /data/app before the activity
        // is opened.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.publicSourceDir = "/data/app/" + app.getPackageName() + "-1/base.apk";
        FileListActivity activity = FileTabs.open(5);
        TransferContactsFragment page = FileTabs.page(activity);
        FragmentTransferContactsBinding binding = page.binding;
        // Four adapter rows for two contacts: each contact sits under its own initial title, A and
        // B. The tip counts only contacts, hence 联系人(2).
        await(() -> page.adapter.getItemCount() == 4);
        assertEquals("联系人(2)", binding.tipText.getText().toString());
        // Position 1 is Alice's row, just below the A title.
        layout(binding.recyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox).performClick();
        await(() -> page.getEditModeViewModel().contactSelection.getValue().size() == 1);
        assertEquals("Alice", page.getEditModeViewModel().contactSelection.getValue().iterator().next().getName());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // past 全选's 200 ms click throttle
        binding.allButton.performClick();
        await(() -> binding.allButton.getText().toString().equals("取消全选"));
        // 全选 adds Bob to the already ticked Alice, giving both contacts.
        assertEquals(2, page.getEditModeViewModel().contactSelection.getValue().size());
        // unticking a row drops that contact, and the bottom bar's count follows
        android.widget.TextView count = activity.findViewById(R.id.text_selected_count);
        await(() -> count.getText().toString().equals("已选2项"));
        // Alice's row again: unticking it leaves Bob alone in the selection, and the bar's count
        // drops from 2 to 1.
        layout(binding.recyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox).performClick();
        await(() -> count.getText().toString().equals("已选1项"));
        assertEquals("已选1项", count.getText().toString());
        assertEquals("Bob", page.getEditModeViewModel().contactSelection.getValue().iterator().next().getName());
    }

    @Test
    public void appsTabListsInstalledAppsAndSelectAllTakesThem() throws Exception {
        // Two fake apps; substring(12) cuts off org.example., so their labels are notes and maps.
        for (String pkg : new String[]{"org.example.notes", "org.example.maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.nonLocalizedLabel = pkg.substring(12);
            // Each APK path points to a real, empty file in a fresh temporary folder and is set as
            // both sourceDir and publicSourceDir.
            File apk = new File(java.nio.file.Files.createTempDirectory("apps").toFile(), "base.apk");
            apk.createNewFile();
            info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.publicSourceDir = "/data/app/" + app.getPackageName() + "-1/base.apk";
        FileListActivity activity = FileTabs.open(0);
        TransferAppFragment page = FileTabs.page(activity);
        // The tip changes only after the app list has loaded, so the test waits for the exact text
        // before asserting it.
        await(() -> page.binding.tipText.getText().toString().equals("应用(2)"));
        assertEquals("应用(2)", page.binding.tipText.getText().toString());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // past 全选's 200 ms click throttle
        page.binding.allButton.performClick();
        await(() -> page.binding.allButton.getText().toString().equals("取消全选"));
        // apkSelection holds the chosen apps, and both installed apps are in it after 全选.
        assertEquals(2, page.getEditModeViewModel().apkSelection.getValue().size());
        // the bottom bar counts the chosen apps
        android.widget.TextView count = activity.findViewById(R.id.text_selected_count);
        await(() -> count.getText().toString().equals("已选2项"));
        assertEquals("已选2项", count.getText().toString());
    }
}

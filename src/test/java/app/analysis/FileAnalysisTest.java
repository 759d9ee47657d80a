/*
 * Checks the storage-analysis fragment against a media provider seeded with six files of known
 * sizes and an external StatFs of 1000 blocks, 500 of them free. Before permission the fragment
 * shows the check banner, 0% used and zero counts. After the media permissions and the all-files
 * app-op are granted and the banner is clicked, the banner is expected to hide and the categories
 * to fill in. The expected system size and used share are worked out in the test from the same
 * StatFs figures, installed apps and category sums, so the assertions follow the fragment's
 * arithmetic.
 */
package app.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;
import com.zalvenor.kreplacement.views.SandwichView;

import org.junit.Before;
import org.junit.Test;
import com.zalvenor.kreplacement.ui.clear.MainLocationListActivity;
import com.zalvenor.kreplacement.ui.clear.MainSmsClearActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.function.BooleanSupplier;

import app.util.IconCache;
import standin.MediaStandInProvider;

/**
 * The storage-analysis tab on a media store with known files: without permission the banner and
 * the placeholders show; once 去开启 is granted what it asks for, the categories show their counts
 * and sizes and the bar its used share.
 */
@RunWith(RobolectricTestRunner.class)
public class FileAnalysisTest {
    /**
     * A minimal host that applies AppTheme before super.onCreate, so the fragment's layout
     * inflates with the app's theme attributes.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private Application app;

    /**
     * Inserts one row into the external files table; the display name is the text after the last
     * slash, so /sdcard/DCIM/a.jpg gives a.jpg.
     */
    private void add(String path, long size, String mime) {
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("_display_name", path.substring(path.lastIndexOf('/') + 1));
        v.put("_size", size);
        v.put("date_modified", 1700000000L);
        v.put("mime_type", mime);
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
    }

    /**
     * At most 200 polls 20 ms apart, about four seconds; a final idle runs work posted during the
     * last poll, and unlike the ad tests this helper fails on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Reads a TextView from a view holder that is already laid out; a position that is not laid
     * out gives null and so a NullPointerException, which is why callers await first.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The key-value store must be initialised before the fragment's code reads it.
        MMKV.initialize(app);
        // Serves the media authority from the provider, so MediaStore URIs resolve to the rows
        // added below.
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        // Images come to three files totalling 100 + 200 + 400 = 700 bytes; w.jpg also makes up
        // the folder category at 400.
        add("/sdcard/DCIM/a.jpg", 100, "image/jpeg");
        add("/sdcard/DCIM/b.jpg", 200, "image/jpeg");
        add("/sdcard/tencent/MicroMsg/Weixin/w.jpg", 400, "image/jpeg");
        // One file each for video (1000), audio (300) and documents (50).
        add("/sdcard/Movies/m.mp4", 1000, "video/mp4");
        add("/sdcard/Music/s.mp3", 300, "audio/mpeg");
        add("/sdcard/Download/d.pdf", 50, "application/pdf");
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // 1000 blocks of 4096 bytes, half of them free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500);
    }

    @Test
    public void bannerUntilGrantedThenCountsSizesAndUsedShare() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FileAnalysisFragment fragment = new FileAnalysisFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        RecyclerView categories = root.findViewById(R.id.rv_category);
        TextView usage = root.findViewById(R.id.usage_text);

        // no permission: the banner shows, the categories wait with placeholders, nothing is used
        await(() -> categories.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_check).getVisibility());
        assertEquals("已用0%", usage.getText().toString());
        // Placeholder rows use a bar as the separator, while loaded rows use a slash.
        assertEquals("0个|" + IconCache.formatSize(0), text(categories, 0, R.id.count));

        // 去开启 is granted what it asks for (the media permissions and all-files access, nothing else):
        // its grant (FragmentAction mode 2 tells the fragment) refreshes the tab
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // Maps the app's uid to its package so that the app-op mode below can be set for this
        // package.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        ((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(),
                android.app.AppOpsManager.MODE_ALLOWED);
        root.findViewById(R.id.layout_check).performClick();
        // the first commit's 去开启 handler (ClickDispatcher kind 1) explains the media permissions
        assertEquals("媒体文件权限", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());

        // Waits for both the hidden banner and an images row of 3, because the refresh updates
        // them separately.
        await(() -> root.findViewById(R.id.layout_check).getVisibility() == View.GONE
                && text(categories, 0, R.id.count).startsWith("3个"));
        // 700 = 100 + 200 + 400, since the folder's photo also counts as an image.
        assertEquals("3个/" + IconCache.formatSize(700), text(categories, 0, R.id.count));   // images
        assertEquals("1个/" + IconCache.formatSize(1000), text(categories, 1, R.id.count));  // videos
        assertEquals("1个/" + IconCache.formatSize(300), text(categories, 2, R.id.count));   // audio
        assertEquals("1个/" + IconCache.formatSize(50), text(categories, 3, R.id.count));    // documents
        assertEquals("1个/" + IconCache.formatSize(400), text(categories, 4, R.id.count));   // Weixin folder

        // the legend starts with the system row: the used bytes less the five categories
        RecyclerView legend = root.findViewById(R.id.rv_storage);
        // From the registered StatFs: total = 1000 × 4096 = 4,096,000 bytes and used = 500 × 4096
        // = 2,048,000 bytes.
        long total = 1000L * 4096, used = 500L * 4096;
        long apps = 0;
        // Sums the APK sizes of installed non-system apps that have a source dir.
        for (android.content.pm.ApplicationInfo info : app.getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0 && info.sourceDir != null) {
                apps += new java.io.File(info.sourceDir).length();
            }
        }
        // Subtracts apps and the video, audio, image and document sums; the folder's 400 bytes are
        // left out because they already sit inside the images' 700.
        long system = used - (apps + 1000 + 300 + 700 + 50);
        assertEquals("系统", text(legend, 0, R.id.title));
        assertEquals(IconCache.formatSize(system), text(legend, 0, R.id.size));
        // Integer division: with apps at 0, system = 2,048,000 − 2,050 = 2,045,950, and
        // 204,595,000 / 4,096,000 gives 49%.
        assertEquals("已用" + (system * 100 / total) + "%", usage.getText().toString());

        // one bar slice per legend row, the small ones alike at 1%, each in its own colour, then the background
        SandwichView bar = root.findViewById(R.id.pie_chart);
        assertEquals(legend.getAdapter().getItemCount(), bar.data.size());
        // One colour per slice, plus one for the background.
        assertEquals(bar.data.size() + 1, bar.colors.size());

        // the clean-up tools open their screens
        root.findViewById(R.id.tool_sms).performClick();
        // Each getNextStartedActivity call consumes one intent, so the two clicks are checked in
        // order.
        assertEquals(MainSmsClearActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.tool_location).performClick();
        assertEquals(MainLocationListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

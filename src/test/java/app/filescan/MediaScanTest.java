/*
 * Feeds files into the media provider registered under the "media" authority and checks
 * ScanStore's typed lists after start. The static helpers file, photo, add and await are also used
 * by other tests: file and photo write real files, add inserts their rows into the external files
 * table, and await polls a condition while driving the main looper. The test waits for the first
 * scan, reads the lists by key, then inserts one more file and waits for the rescan to pick it up.
 */
package app.filescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.zalvenor.kreplacement.entity.FileBean;
import com.zalvenor.kreplacement.entity.FileType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import standin.MediaStandInProvider;

/** The media scan cache: ScanStore.start fills the typed lists and rescans on a media change. */
@RunWith(RobolectricTestRunner.class)
public class MediaScanTest {
    private Application app;
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        // Files go into a folder named media under the app's files dir, and add uses that folder
        // name as the bucket.
        dir = new File(app.getFilesDir(), "media");
        dir.mkdirs();
    }

    /**
     * Writes the given number of zero bytes, so the file's length equals bytes.
     */
    static File file(File dir, String name, int bytes) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    /** A small real JPEG; with lat/lon it carries EXIF GPS. */
    public static File photo(File dir, String name, Double lat, Double lon) throws Exception {
        File f = new File(dir, name);
        // An 8 by 8 all-black image written through ImageIO gives a valid JPEG for ExifInterface
        // to open.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", f);
        // Only lat is checked, so lon must be non-null whenever lat is, or unboxing it throws.
        if (lat != null) {
            ExifInterface exif = new ExifInterface(f.getAbsolutePath());
            exif.setLatLong(lat, lon);
            exif.saveAttributes();
        }
        return f;
    }

    public static Uri add(Application app, File f, String mime) {
        ContentValues v = new ContentValues();
        v.put("_data", f.getAbsolutePath());
        v.put("_display_name", f.getName());
        v.put("_size", f.length());
        // date_modified is stored in seconds, taken from the file's millisecond time.
        v.put("date_modified", f.lastModified() / 1000);
        v.put("mime_type", mime);
        // The bucket id is the folder name's hashCode, the same scheme MediaQueryTest uses.
        v.put("bucket_id", f.getParentFile().getName().hashCode());
        v.put("bucket_display_name", f.getParentFile().getName());
        return app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
    }

    /**
     * Polls up to 200 rounds. Each round advances the main looper's clock by 100 ms, then sleeps
     * 25 ms so background threads can progress: about 5 s of real time and 20 s of looper time in
     * all, after which it fails with "timed out".
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void scanFillsTypedListsAndRescansOnChange() throws Exception {
        add(app, file(dir, "clip.mp4", 300), "video/mp4");
        add(app, file(dir, "song.mp3", 200), "audio/mpeg");
        add(app, file(dir, "paper.pdf", 100), "application/pdf");
        add(app, file(dir, "notes.txt", 50), "text/plain");
        add(app, photo(dir, "trip.jpg", 39.9, 116.4), "image/jpeg");
        add(app, photo(dir, "plain.jpg", null, null), "image/jpeg");

        ScanStore store = new ScanStore();
        store.start(app);
        // The scan runs in the background; the wait ends once the text list holds the one text
        // file and the image list holds both pictures.
        await(() -> store.getListByKey("TXT_KEY").size() == 1 && store.getListByKey("IMAGE_KEY").size() == 2);

        assertEquals(FileType.video, ((FileBean) store.getListByKey("MP4_KEY").get(0)).getFileType());
        assertEquals("song.mp3", ((FileBean) store.getListByKey("MP3_KEY").get(0)).getFileName());
        assertEquals(100L, ((FileBean) store.getListByKey("PDF_KEY").get(0)).getFileSize());
        // every non-APK file is also in BIG; the test's files live under /tmp/, which the scan's
        // temp-folder patterns match, so the pictures land in CLEAR
        assertEquals(6, store.getListByKey("BIG_KEY").size());
        assertEquals(2, store.getListByKey("CLEAR_KEY").size());
        List images = store.getListByKey("IMAGE_KEY");
        // The test does not fix the order of the two images, so trip.jpg is picked by name.
        FileBean trip = (FileBean) (((FileBean) images.get(0)).getFileName().equals("trip.jpg") ? images.get(0) : images.get(1));
        assertEquals(39.9, trip.getLatitude(), 1e-4);
        assertEquals(116.4, trip.getLongitude(), 1e-4);
        // The MD5 is expected as a 32-character string, the length of a 128-bit digest in hex.
        assertEquals(32, trip.getMd5().length());

        // a new file reaches the observer, which asks the worker for a file scan (message 1)
        add(app, file(dir, "more.txt", 10), "text/plain");
        await(() -> store.getListByKey("TXT_KEY").size() == 2);
    }
}

/*
 * Runs FileListQuery and BucketListQuery on five rows inserted into the media provider's external
 * files table and checks the lists they build. setUp adds three Camera images (one without a MIME
 * type), one image in a .thumbs bucket and one mp3. Their date_modified values run from 10 to 60,
 * so the newest-first order is known.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore;

import app.data.FileEntry;
import app.media.query.BucketListQuery;
import app.media.query.FileListQuery;

import com.ralterix.android.filemanager.model.FileItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.MediaStandInProvider;

/** The media-store queries behind the file lists and the folder lists. */
@RunWith(RobolectricTestRunner.class)
public class MediaQueryTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        add("/sdcard/DCIM/Camera/a.jpg", "image/jpeg", 100, 10, "Camera");
        add("/sdcard/DCIM/Camera/b.jpg", "image/jpeg", 200, 30, "Camera");
        add("/sdcard/DCIM/Camera/c.jpg", null, 50, 40, "Camera");
        add("/sdcard/Pictures/.thumbs/t.jpg", "image/jpeg", 5, 50, ".thumbs");
        add("/sdcard/Music/s.mp3", "audio/mpeg", 300, 60, "Music");
    }

    /**
     * Inserts one row; the display name is cut from the path after the last slash, and the bucket
     * id is the bucket name's hashCode.
     */
    private void add(String path, String mime, long size, long modified, String bucket) {
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("_display_name", path.substring(path.lastIndexOf('/') + 1));
        v.put("_size", size);
        v.put("date_modified", modified);
        v.put("mime_type", mime);
        v.put("bucket_id", bucket.hashCode());
        v.put("bucket_display_name", bucket);
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
    }

    @Test
    public void fileListPagesNewestFirstAndDropsIncompleteRows() {
        // Images newest first come out as t.jpg (50), b.jpg (30), a.jpg (10); c.jpg and the mp3
        // are not in the list.
        FileSortType[] newest = {new FileSortType(SortBy.LastModified, SortOrder.DESC)};
        String images = FileCategoryType.IMAGE.selection(null);
        List<?> all = (List<?>) new FileListQuery(newest, images).query(app.getContentResolver());
        // c.jpg has no MIME type (dropped); the hidden bucket's file is still a file
        assertEquals(3, all.size());
        assertEquals("t.jpg", ((FileItem) all.get(0)).name);
        // With both extra arguments set to 1, one row comes back: the second in that order, b.jpg.
        List<?> page = (List<?>) new FileListQuery(newest, 1, 1, images).query(app.getContentResolver());
        assertEquals(1, page.size());
        assertEquals("b.jpg", ((FileItem) page.get(0)).name);
    }

    @Test
    public void bucketListCountsEachVisibleFolder() {
        List<?> folders = (List<?>) new BucketListQuery(app, FileCategoryType.IMAGE.selection(null))
                .query(app.getContentResolver());
        // Only Camera is listed; the .thumbs bucket's image is left out of the folder list even
        // though FileListQuery returns it.
        assertEquals(1, folders.size());
        FileEntry camera = (FileEntry) folders.get(0);
        assertEquals("Camera", camera.dirName);
        // the folder's totals use the same image selection: the row without MIME type is left out
        assertEquals(2, camera.fileCount);
        // 300 bytes = a.jpg's 100 + b.jpg's 200.
        assertEquals(300L, camera.size);
    }
}

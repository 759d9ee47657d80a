/*
 * Loads a FileItem through a coil ImageLoader whose only added component is JsonAdapter(7),
 * registered for FileItem, and checks that the request succeeds from disk. The picture is a real
 * 20 by 10 PNG whose path and MIME type are inserted into the media provider, and the FileItem
 * carries the returned content URI. The listener stores the result, and the test idles the main
 * looper until it arrives.
 */
package app.thumbnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import app.adapter.JsonAdapter;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.DataSource;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import com.ralterix.android.filemanager.model.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.MediaStandInProvider;

/** A file row's picture loads through the image loader's FileItem fetcher. */
@RunWith(RobolectricTestRunner.class)
public class FileThumbnailTest {
    @Test
    public void fileItemLoadsFromItsMediaStoreUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        // The PNG is written with ImageIO so the loader has a real image to decode.
        File photo = new File(app.getCacheDir(), "p.png");
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", photo);
        ContentValues v = new ContentValues();
        v.put("_data", photo.getAbsolutePath());
        v.put("mime_type", "image/png");
        Uri uri = app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
        FileItem item = new FileItem(1L, photo.getAbsolutePath(), "", "p.png", 0L, "image/png", uri, 0L, photo.length(), false, 0);

        ImageLoader loader = new ImageLoader.Builder(app)
                .components(new ComponentRegistry.Builder().add(new JsonAdapter(7), FileItem.class).build())
                .build();
        // A one-element array lets the anonymous listener hand its result back to the test method.
        ImageResult[] done = new ImageResult[1];
        loader.enqueue(new ImageRequest.Builder(app).data(item).listener(new ImageRequest.Listener() {
            @Override
            public void onStart(ImageRequest request) {
            }

            @Override
            public void onCancel(ImageRequest request) {
            }

            @Override
            public void onSuccess(ImageRequest request, SuccessResult result) {
                done[0] = result;
            }

            @Override
            public void onError(ImageRequest request, coil.request.ErrorResult result) {
                // Errors are stored too, so the wait also ends on failure and the assertion can
                // show the result.
                done[0] = result;
            }
        }).build());
        // Runs up to 200 rounds of idling the main looper and sleeping 25 ms, because coil's work
        // runs off the test thread and its listener calls arrive on the main thread.
        for (int i = 0; i < 200 && done[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ImageResult result = done[0];
        // An error's throwable is printed before the assertion so its cause shows in the test
        // output.
        if (result instanceof coil.request.ErrorResult) ((coil.request.ErrorResult) result).getThrowable().printStackTrace();
        assertTrue(String.valueOf(result), result instanceof SuccessResult);
        // no system thumbnail here, so the fetcher streams the row's own file from disk
        assertEquals(DataSource.DISK, ((SuccessResult) result).getDataSource());
        assertNotNull(result.getDrawable());
    }
}

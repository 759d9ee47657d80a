package app.loader;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.IOException;

public abstract class ThumbnailLoader {
    /** Load a thumbnail bitmap for the given URI via the specified {@link ContentResolver}.
     * @throws IOException on failure. */
    public static Bitmap loadThumbnail(
            ContentResolver resolver,
            Uri uri,
            Size size)
            throws IOException {
        // ContentResolver.loadThumbnail is available from API 29. With a null cancellation signal,
        // the call cannot be cancelled once started.
        return resolver.loadThumbnail(uri, size, null);
    }
}

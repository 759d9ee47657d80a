package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.media.IconCache;

import q0.m_2;

import w0.u_2;
import w0.v_2;

public final class MediaStoreUriLoader implements v_2 {
    public final Context appContext;
    public final v_2 fileLoader;
    public final v_2 uriLoader;
    public final Class dataClass;
    /**
     * Construct with the pre-built loaders for File and Uri respectively.
     * @param context Context; its application context is kept.
     * @param fileLoader Loader handling {@code File} models.
     * @param uriLoader Loader handling {@code Uri} models.
     * @param dataClass Data class of the loaded data.
     */
    public MediaStoreUriLoader(
            Context context,
            v_2 fileLoader,
            v_2 uriLoader,
            Class dataClass) {
        // Only the application context is kept, so a long-lived loader does not hold on to an
        // Activity.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean a(Object source) {
        Uri uri = (Uri) source;
        // This loader takes a Uri only on API 29 (Q) or later, and only if IconCache treats it as
        // a MediaStore URI. Any other Uri is left to other loaders.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && IconCache.isMediaStoreUri(uri);
    }

    @Override
    public final u_2 b(Object source, int width, int height, m_2 options) {
        Uri model = (Uri) source;
        // The Uri itself, wrapped, is the cache key. Width, height and options go to the fetcher
        // unchanged.
        return new u_2(
                new j1.b(model),
                new MediaStoreFetcher(appContext, fileLoader, uriLoader, model, width, height, options, dataClass));
    }
}

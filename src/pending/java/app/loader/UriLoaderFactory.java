package app.loader;

import android.content.Context;
import android.net.Uri;

import app.config.ResourceConfig;
import app.exception.AccessException;
import app.exception.FetchException;
import app.holder.ContextHolder;

import java.io.File;

import w0.d0_2;
import w0.v_2;
import w0.w_2;

/**
 * Factory for {@link MediaStoreUriLoader}: the File and Uri loaders are obtained from the
 * multi-factory for the stored data class.
 */
public abstract class UriLoaderFactory implements w_2 {
    /** Supplied by subclasses; may fail with the declared exceptions. */
    public abstract String getName() throws FetchException, AccessException;

    /** Fields available to subclasses. */
    public final Object context;

    public final Object dataClass;

    /**
     * Here context is a real Context, and dataClass is the class that both delegate loaders must
     * produce.
     */
    public UriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    /**
     * In this form, context holds the config and dataClass holds a ContextHolder. j() casts these
     * fields to Context and Class.
     */
    public UriLoaderFactory(ResourceConfig config) {
        // In this form the second field holds a wrapper around the config.
        this.context = config;
        this.dataClass = new ContextHolder(config);
    }

    @Override
    public final v_2 j(d0_2 multiFactory) {
        // Both delegate loaders are requested for the same data class. That way the fetcher gets
        // data of one type whichever path it takes.
        Class streamClass = (Class) dataClass;
        v_2 fileLoader = multiFactory.b(File.class, streamClass);
        v_2 uriLoader   = multiFactory.b(Uri.class,  streamClass);
        return new MediaStoreUriLoader((Context) context, fileLoader, uriLoader, streamClass);
    }
}

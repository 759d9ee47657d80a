/*
 * Lazy wrapper around an OkHttpClient that already exists, so getValue returns it directly,
 * isInitialized is always true and no initializer ever runs.
 */
package app.util2;

import java.io.Serializable;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

public final class ResolvedLazy implements Lazy, Serializable {
    public final Object value;

    public ResolvedLazy(OkHttpClient value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    public String toString() {
        return String.valueOf(value);
    }
}

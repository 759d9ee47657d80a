/*
 * Stateless singleton. Each invoke builds a fresh ScanStore, so sharing one store relies on the
 * lazy holder calling it once.
 */
package app.filescan;

import kotlin.jvm.functions.Function0;

/**
 * Creates the one ScanStore held by ScanStore.sharedLazy.
 */
public final class ScanStoreInitializer implements Function0<ScanStore> {
    public static final ScanStoreInitializer INSTANCE = new ScanStoreInitializer();

    @Override
    public ScanStore invoke() {
        return new ScanStore();
    }
}

/*
 * Stateless lazy initializer. invoke returns MMKV's default instance, which requires
 * MMKV.initialize to have run first.
 */
package app.filescan;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

/**
 * Creates MmkvHolder's shared instance: the default MMKV store.
 */
public final class SharedInitializer implements Function0<MMKV> {
    public static final SharedInitializer INSTANCE = new SharedInitializer();

    @Override
    public MMKV invoke() {
        return MMKV.defaultMMKV();
    }
}

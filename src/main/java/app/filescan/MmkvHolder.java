/*
 * Creates the shared MMKV instance through SharedInitializer on the first getMmkv call and returns
 * that same instance afterwards.
 */
package app.filescan;

import com.tencent.mmkv.MMKV;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class MmkvHolder {

    public static final Lazy mmkvLazy = LazyKt.lazy(SharedInitializer.INSTANCE);

    public static MMKV getMmkv() {
        return (MMKV) mmkvLazy.getValue();
    }
}

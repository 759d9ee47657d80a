package app.filescan;

import com.tencent.mmkv.MMKV;

import v7.LazyKt;
import z6.ColorScheme;

public abstract class MmkvHolder {

    public static final ColorScheme mmkvLazy = LazyKt.lazy(SharedInitializer.INSTANCE);

    /**
     * Returns the shared MMKV instance, created on first access through mmkvLazy.
     */
    public static MMKV getMmkv() {
        return (MMKV) mmkvLazy.getValue();
    }
}

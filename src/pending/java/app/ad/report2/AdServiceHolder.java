package app.ad.report2;

import coroutines.LazySupport;
import lang.Lazy;

/**
 * Shares one lazily initialized AdService among all callers.
 */
public abstract class AdServiceHolder {
    public static final Lazy service = LazySupport.createLazy(ServiceInitializer.INSTANCE);

    public static AdService getService() {
        return (AdService) service.getValue();
    }
}

/*
 * Holds one AdService, created by ServiceInitializer on the first getService call and reused
 * afterwards.
 */
package app.ad.report2;

import app.ad.service.AdService;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class AdServiceHolder {
    public static final Lazy service = LazyKt.lazy(ServiceInitializer.INSTANCE);

    public static AdService getService() {
        return (AdService) service.getValue();
    }
}

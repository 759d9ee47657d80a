package app.ad.report;

import app.ad.service.AdService;
import app.ad.source.LocalRewardSource;
import app.util.LazyUtils;

import kotlin.Lazy;

public final class AdServiceHolder implements LocalRewardSource {

    /**
     * The service is created on first use from AdServiceFactory, not when the holder is built.
     */
    public final Lazy serviceLazy = LazyUtils.lazy(AdServiceFactory.INSTANCE);

    /**
     * Every call returns the same lazily created instance.
     */
    public static final AdService getService(AdServiceHolder holder) {
        return (AdService) holder.serviceLazy.getValue();
    }
}

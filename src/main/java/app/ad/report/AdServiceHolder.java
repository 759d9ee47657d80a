/*
 * Supplies local reward videos through an AdService that is built lazily on first use.
 */
package app.ad.report;

import app.ad.service.AdService;
import app.ad.source.LocalRewardSource;
import app.ad.source.LocalRewardSourceKt;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import kotlin.Lazy;

public final class AdServiceHolder implements LocalRewardSource {

    /**
     * Created from AdServiceFactory.INSTANCE the first time getValue runs. Every later call
     * returns that same AdService.
     */
    public final Lazy serviceLazy = LazyKt.lazy(AdServiceFactory.INSTANCE);

    public static final AdService getService(AdServiceHolder holder) {
        return (AdService) holder.serviceLazy.getValue();
    }

    /**
     * Loads a local reward video from the ad server: LoadSuccess(VideoBean) or ErrorResult.
     */
    @Override
    public Object load(Continuation<? super Object> continuation) {
        // Passes the lazily built service on, so the first load is what creates it.
        return LocalRewardSourceKt.loadLocalReward(getService(this), continuation);
    }
}

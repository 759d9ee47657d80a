/*
 * Stand-in for the Pangle (GroMore) ad SDK, which is not published where this build can get it.
 * Only the members the app calls. A load answers with an ad that shows a plain placeholder view
 * and reports show and close as the SDK does. Settings (system properties): ad.sdk.fill=false
 * makes every load fail (no fill); ad.sdk.ecpm is the price the mediation reports (default "0").
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private boolean ready;
    private boolean shown;

    /** Called by the stand-in ad when its content is cached (ready) and when it was shown. */
    public void setState(boolean ready, boolean shown) {
        this.ready = ready;
        this.shown = shown;
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
    }

    private MediationAdEcpmInfo ecpm() {
        return new MediationAdEcpmInfo("pangle", System.getProperty("ad.sdk.ecpm", "0"));
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ready ? ecpm() : null;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return shown ? ecpm() : null;
    }
}

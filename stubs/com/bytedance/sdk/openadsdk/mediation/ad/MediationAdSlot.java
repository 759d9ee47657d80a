/*
 * Stand-in for the Pangle (GroMore) ad SDK, which is not published where this build can get it.
 * Only the members the app calls. A load answers with an ad that shows a plain placeholder view
 * and reports show and close as the SDK does. Settings (system properties): ad.sdk.fill=false
 * makes every load fail (no fill); ad.sdk.ecpm is the price the mediation reports (default "0").
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private boolean muted;
    private float volume;
    private boolean bidNotify;

    public boolean isMuted() {
        return muted;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}

/*
 * A static holder for the reward listener; the private constructor stops anyone creating an
 * instance.
 */
package app.adstore;

import app.adapi.RewardAdInterface;

/** The reward ad on show: its listener, set by whoever shows the ad. */
public final class AdHolder {
    public static RewardAdInterface rewardListener;

    private AdHolder() {
    }
}

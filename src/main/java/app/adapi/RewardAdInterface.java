/*
 * A single-method listener that AdHolder keeps in its static rewardListener field.
 */
package app.adapi;

/** Told when a reward ad closes with its reward earned. */
public interface RewardAdInterface {
    void onRewardClosed();
}

/*
 * Ordinals follow declaration order, so reordering constants shifts the thresholds; name() is also
 * sent as adType.
 */
package app.ad.report2;

/** The ad kinds; the reporter's cpm thresholds go by ordinal (1 splash, 2 video, 3 interstitial, 4 feed). */
public enum AdType {
    Banner,
    Splash,
    Video,
    Interstitial,
    Feed,
    Full
}

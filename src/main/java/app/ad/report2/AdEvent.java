/*
 * The event report sends name(), so renaming a constant changes what the server receives.
 */
package app.ad.report2;

/** What happened to an ad, as reported to the ad server. */
public enum AdEvent {
    AdLoaded,
    AdShowed,
    AdError
}

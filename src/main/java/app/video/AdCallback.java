/*
 * Empty abstract base type for the callback that AdConfig holds.
 */
package app.video;

public abstract class AdCallback {
}

/*
 * Callback pair reporting a scan-state change and a scan error.
 */
package app.callback;

public interface ResultListener {

    void onScanStateChanged(boolean isAutoScanned);

    void onScanError(final float throwable, String dataString);
}

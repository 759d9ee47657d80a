/*
 * Static wrappers that write ad lines to Android's log at info, error or debug level, each under
 * the caller's tag.
 */
package app.feed;

import android.util.Log;

/** The ad code's log: each line under its tag in the Android log. */
public final class AdLog {
    private AdLog() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}

/*
 * Writes log lines to Logcat through Log.println, using a fixed tag when none is given. printLines
 * splits text on the system line separator and prefixes each line with a vertical bar.
 */
package app.logging;

import android.util.Log;

import app.permissions.MarketUtils;

/**
 * Log printer which writes the message to Logcat.
 * @see LogPrinter
 */
public final class AndroidLogPrinter implements LogPrinter {



    public String tag;
    public int methodCount;
    public int methodOffset;
    public boolean showThreadInfo;
    public MarketUtils formatter = null;

    /**
     * Copies all five fields. The formatter reference is shared, not cloned.
     */
    public AndroidLogPrinter(AndroidLogPrinter other) {
        methodCount = other.methodCount;
        methodOffset = other.methodOffset;
        showThreadInfo = other.showThreadInfo;
        formatter = other.formatter;
        tag = other.tag;
    }

    /**
     *
     * @param priority log priority
     * @param tag tag
     * @param message String
     */
    public void printLine(int priority, String tag, String message) {
        // These getClass calls throw NullPointerException when the message or the formatter is
        // null. A printer from the no-argument constructor therefore needs a formatter assigned
        // before printLine is used.
        message.getClass();
        formatter.getClass();
        if (tag == null) {
            tag = "NO_TAG";
        }
        Log.println(priority, tag, message);
    }

    public void printLines(int priority, String level, String s) {
        // The level argument is passed on as the tag.
        for (String line : s.split(System.getProperty("line.separator"))) {

            printLine(priority, level, "\u2502 " + line);
        }
    }

    public AndroidLogPrinter() {}
}

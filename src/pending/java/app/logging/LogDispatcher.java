package app.logging;

import java.util.ArrayList;

import app.logadapter.AppLogAdapter;
import app.logadapter.LogSettings;

/**
 * Dispatches log messages to the registered {@link Printer}s.
 */
public final class LogDispatcher {

    public final ThreadLocal<String> tag = new ThreadLocal<>();
    public final ArrayList<Printer> printers = new ArrayList<>();

    /**
     *
     * @param i Log priority.
     * @param tag Explicit or inferred tag.
     * @param str Message to log
     * @param throwable Accompanying exception
     */
    // 传入tag, 字符串, 异常, 打印
    public final synchronized void logMessage(int i, String tag, String str, Throwable throwable) {

        // When both a message and a throwable are given, the throwable text is appended, e.g.
        // "failed" becomes "failed : <text>".
        if(throwable != null && str != null){
            str = str + " : " + com.bumptech.glide.e_2.k(throwable);
        }
        if(throwable != null && str == null){
            str = com.bumptech.glide.e_2.k(throwable);
        }
        // Printers never receive null or empty text.
        if (str == null || str.length() == 0) {
            str = "Empty/NULL log message";
        }
        for (Printer printer : printers) {
            ((AppLogAdapter) printer).getClass();
            int level = LogSettings.level;
            printer.printLine(i, tag,str);
        }
    }

    // priority, 异常, 格式字符串, 格式参数
    public synchronized void logWithArgs(int i, Throwable th, String str, Object... obj) {
        // A null format string throws NullPointerException here.
        str.getClass();
        ThreadLocal threadLocal = tag;
        // The thread-local tag applies to one call only: it is removed once read, so the next call
        // on this thread falls back to null.
        String str2 = (String) threadLocal.get();
        if (str2 != null) {
            threadLocal.remove();
        } else {
            str2 = null;
        }
        // Without args the string is never passed to String.format, so a literal % in it is
        // printed as is.
        if (obj.length == 0) {
            logMessage(i, str2, str, th);
        } else {
            logMessage(i, str2, String.format(str, obj), th);
        }
    }

}

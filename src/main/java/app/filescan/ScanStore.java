/*
 * Holds shared scan results keyed by category and starts the background machinery that fills them.
 * start creates a worker HandlerThread whose handler dispatches messages to ScanHandlerCallback.
 * It registers two MediaChangeObserver instances on the external files and images URIs and queues
 * messages 1, 2 and 3. Results live in resultMap as CopyOnWriteArrayList values; scans publish
 * them there and readers fetch them through getListByKey.
 */
package app.filescan;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScanStore {
    /**
     * The store is created lazily on first access, with synchronized initialization so concurrent
     * first callers get the same instance.
     */
    public static final Lazy sharedLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScanStoreInitializer.INSTANCE);
    public HandlerThread workerThread;
    public Handler workerHandler;
    public MediaChangeObserver pendingTask;
    public MediaChangeObserver finishedTask;
    public final String tag = ScanStore.class.getSimpleName();
    public final ConcurrentHashMap resultMap = new ConcurrentHashMap();
    public final ConcurrentHashMap pendingMap = new ConcurrentHashMap();
    public final ArrayList stateList;

    public ScanStore() {
        Integer[] integers = new Integer[3];
        Integer integer = 0;
        integers[0] = integer;
        integers[1] = integer;
        integers[2] = integer;
        stateList = CollectionsKt.arrayListOf(integers);
        Integer[] integers1 = new Integer[1];
        integers1[0] = integer;
        CollectionsKt.arrayListOf(integers1);
    }

    /**
     * Returns the live list stored under the key, so later additions by a running scan show
     * through. For an absent key a new empty list is returned and not stored. A null key throws,
     * since ConcurrentHashMap rejects null.
     */
    public final CopyOnWriteArrayList getListByKey(String key) {
        ConcurrentHashMap map = this.resultMap;
        if (map != null && map.containsKey(key)) {
            Object value = map.get(key);
            Intrinsics.checkNotNull(value);
            return (CopyOnWriteArrayList) value;
        }
        return new CopyOnWriteArrayList();
    }

    /**
     * Starts the scanner: a worker thread whose handler runs the scans, observers that rescan
     * on media changes, and the first file, app and image scans.
     */
    public final void start(Context context) {
        // The application context, not the caller's, goes to the handler callback and is used to
        // register the observers.
        Context appContext = context.getApplicationContext();
        workerThread = new HandlerThread(tag);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper(), new ScanHandlerCallback(this, appContext));
        // Both observers post to the worker handler; the third argument, 0 or 1, is the only
        // difference between them.
        pendingTask = new MediaChangeObserver(this, workerHandler, 0);
        finishedTask = new MediaChangeObserver(this, workerHandler, 1);
        appContext.getContentResolver().registerContentObserver(MediaStore.Files.getContentUri("external"), true, pendingTask);
        appContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, finishedTask);
        // All three messages run one after another on the single worker thread, in the order sent.
        // Each call to start creates a new thread and registers two more observers, while earlier
        // ones stay registered.
        workerHandler.sendEmptyMessage(1);
        workerHandler.sendEmptyMessage(2);
        workerHandler.sendEmptyMessage(3);
    }
}

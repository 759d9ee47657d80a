/*
 * Turns media-store change notifications into debounced scan requests on ScanStore.workerHandler.
 * Each change removes the pending message of its kind and posts it again 60 ms later, so a burst
 * of changes yields one scan. Kind 0 posts message 1 and any other kind posts message 3; while
 * workerHandler is null, changes are ignored.
 */
package app.filescan;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class MediaChangeObserver extends ContentObserver {
    public final ScanStore state;
    /**
     * Zero selects the file-scan message; every other value selects the image-scan message.
     */
    public final int kind;

    public MediaChangeObserver(ScanStore scanState, Handler handler, int i) {
        super(handler);
        this.state = scanState;
        this.kind = i;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        ScanStore state = this.state;
        Handler handler = null;
        String str = "content";
        switch (this.kind) {
            case 0:
                super.onChange(selfChange, uri);
                if (state.workerHandler == null) {
                    return;
                }
                Intrinsics.checkNotNullParameter("Observer::真机文件出现变动 + " + uri, str);
                Handler workerHandler = state.workerHandler;
                if (workerHandler != null) {
                    // Removing the pending message first makes each new change restart the 60 ms
                    // wait instead of queueing several scans.
                    workerHandler.removeMessages(1);
                }
                handler = state.workerHandler;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, 60);
                }
                return;
            default:
                super.onChange(selfChange, uri);
                if (state.workerHandler == null) {
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(state.tag, "access$getTAG$p(...)");
                Intrinsics.checkNotNullParameter("Observer::真机图片文件出现变动 + " + uri, str);
                workerHandler = state.workerHandler;
                if (workerHandler != null) {
                    workerHandler.removeMessages(3);
                }
                handler = state.workerHandler;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(3, 60);
                }
                return;
        }
    }
}

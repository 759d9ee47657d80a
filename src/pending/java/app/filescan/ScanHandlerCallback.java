package app.filescan;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.CoroutineBuilders;
import com.bumptech.glide.CoroutineScopes;

import java.util.ArrayList;

import o.Intrinsics;
import v7.AppDispatchers;

/**
 * Handles messages on the worker handler; message 1, 2 or 3 starts the video, file or image scan,
 * one per kind at a time.
 */
public final class ScanHandlerCallback implements Handler.Callback {
    public final ScanStore scanState;
    public final Context context;

    public ScanHandlerCallback(ScanStore scanState, Context context) {
        this.scanState = scanState;
        this.context = context;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ScanStore scanState = this.scanState;
        Intrinsics.checkNotNullParameter(scanState, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(message, "msg");
        // message.what picks the scan kind and also the slot in stateList: 1 maps to index 0, 2 to
        // 1, 3 to 2.
        int i = message.what;
        ArrayList stateList = scanState.stateList;
        // Each slot holds 0 while the matching scan is idle; a scan starts only from that state
        if (i == 1) {
            Object state = stateList.get(0);
            Intrinsics.checkNotNullExpressionValue(state, "get(...)");
            if (((Number) state).intValue() == 0) {
                // Set the slot before launching so that a second message arriving while this scan
                // runs is ignored.
                stateList.set(0, 1);
                CoroutineBuilders.launch(CoroutineScopes.create(AppDispatchers.IO), null, null, new VideoScanJob(context, scanState, null), 3);
            }
        } else if (i == 2) {
            Object state = stateList.get(1);
            Intrinsics.checkNotNullExpressionValue(state, "get(...)");
            if (((Number) state).intValue() == 0) {
                stateList.set(1, 1);
                CoroutineBuilders.launch(CoroutineScopes.create(AppDispatchers.IO), null, null, new FileScanJob(context, scanState, null), 3);
            }
        } else if (i == 3) {
            Object state = stateList.get(2);
            Intrinsics.checkNotNullExpressionValue(state, "get(...)");
            if (((Number) state).intValue() == 0) {
                stateList.set(2, 1);
                CoroutineBuilders.launch(CoroutineScopes.create(AppDispatchers.IO), null, null, new ImageScanJob(context, scanState, null), 3);
            }
        }
        // Returning false leaves the message unhandled here, so the Handler's own handleMessage
        // still runs.
        return false;
    }
}

/*
 * Slots 0, 1 and 2 of stateList act as busy flags for the three scans. A slot is set to 1 on the
 * handler thread just before launch and reset to 0 by invokeOnCompletion, which runs whether the
 * job ends normally, fails or is cancelled. A request that arrives while its slot is 1 is dropped,
 * not queued, so a change seen during a running scan needs a later message to trigger another
 * scan. Each launch uses a new scope on the IO dispatcher.
 */
package app.filescan;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

/**
 * Handles messages on the worker handler; message 1, 2 or 3 starts the file, app or image scan,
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
        int i = message.what;
        ArrayList stateList = scanState.stateList;
        // Each slot holds 0 while the matching scan is idle; a scan starts only from that state
        if (i == 1) {
            Object state = stateList.get(0);
            Intrinsics.checkNotNullExpressionValue(state, "get(...)");
            if (((Number) state).intValue() == 0) {
                stateList.set(0, 1);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileScanTask(context, scanState, null)).invokeOnCompletion(cause -> { stateList.set(0, 0); return Unit.INSTANCE; });
            }
        } else if (i == 2) {
            Object state = stateList.get(1);
            Intrinsics.checkNotNullExpressionValue(state, "get(...)");
            if (((Number) state).intValue() == 0) {
                stateList.set(1, 1);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppInfoLoader(context, scanState, null)).invokeOnCompletion(cause -> { stateList.set(1, 0); return Unit.INSTANCE; });
            }
        } else if (i == 3) {
            Object state = stateList.get(2);
            Intrinsics.checkNotNullExpressionValue(state, "get(...)");
            if (((Number) state).intValue() == 0) {
                stateList.set(2, 1);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageScanner(context, scanState, null)).invokeOnCompletion(cause -> { stateList.set(2, 0); return Unit.INSTANCE; });
            }
        }
        // Returning false lets the Handler also pass the message to its own handleMessage.
        return false;
    }
}

/*
 * Adapts an optional Kotlin no-argument function to a dialog dismiss listener: dismissing the
 * dialog runs the stored function, and a null function makes dismissal do nothing.
 */
package app.filecache;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {

    public final Function0 callback;

    public DismissCallbackListener(Function0 actionCallback) {
        this.callback = actionCallback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0 actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }
}

package app.filecache;

import android.content.DialogInterface;

import app.callback.ActionCallback;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {

    public final ActionCallback callback;

    public DismissCallbackListener(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    /**
     * A null callback is allowed. In that case dismissing the dialog does nothing else.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }
}

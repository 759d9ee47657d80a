/*
 * Routes every message of a Handler to the held BaseActivity, so the activity can process messages
 * without subclassing Handler.
 */
package handlers;

import android.os.Handler;
import android.os.Message;

import com.zalvenor.kreplacement.ui.main.BaseActivity;

/**
 * Handler callback of BaseActivity's main-thread Handler: hands every message to the activity's
 * handleMessage and reports it handled.
 */
public final class MessageCallback implements Handler.Callback {

    public final BaseActivity activity;

    public final int mode;

    public MessageCallback(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean handleMessage(Message message) {
        activity.handleMessage(message);
        // Returning true marks the message consumed, so the Handler's own handleMessage is never
        // called for it.
        return true;
    }
}

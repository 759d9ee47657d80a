/*
 * Builds an explicit intent for TransferCodeActivity that carries the int extra "mode" and starts
 * it from the given context.
 */
package transfer;

import android.content.Context;
import android.content.Intent;

import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity;

/**
 * The companion of TransferCodeActivity: start(mode, context) opens the code screen with the mode extra.
 */
public final class TransferCodeStarter {

    /**
     * An instance method, so callers need a TransferCodeStarter object to reach it.
     */
    public final void start(int mode, Context context) {
        Intent intent = new Intent(context, TransferCodeActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }
}

/*
 * Starts one of the two transfer screens, chosen by the tag given at construction, and passes
 * loadType to that screen as the int extra "loadType".
 */
package cache;

import android.content.Context;
import android.content.Intent;

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferSendActivity;

/**
 * The companion of the transfer activities: start(loadType, context) opens the activity its tag
 * names (17 the receive screen, 20 the send screen) with the loadType extra.
 */
public final class FileCacheStore {
    public final int tag;

    public FileCacheStore(int tag, int unused) {
        this.tag = tag;
    }

    public final void start(int loadType, Context context) {
        // Only tag 20 picks the send screen; every other tag, not just 17, opens the receive
        // screen.
        Class<?> target = tag == 20 ? TransferSendActivity.class : TransferReceiveActivity.class;
        Intent intent = new Intent(context, target);
        intent.putExtra("loadType", loadType);
        context.startActivity(intent);
    }
}

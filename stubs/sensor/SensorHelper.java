// Stand-in: an ad SDK's shake-sensor helper (SDK internal, not served). Only the member that
// app/task/DialogCallback's library kind 12 reads.
package sensor;

import android.content.Context;

public class SensorHelper {
    public final Context context;

    public SensorHelper(Context context) {
        this.context = context;
    }
}

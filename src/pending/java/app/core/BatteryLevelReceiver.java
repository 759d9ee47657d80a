/*
 * Keeps an ImageView's drawable level in step with battery broadcasts by scaling the reported
 * level to a percentage.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.widget.ImageView;

public final class BatteryLevelReceiver extends BroadcastReceiver {
    public final int mode;
    public final Object view;

    /**
     * Always sets mode to 1, so receivers built here always take the default branch in onReceive.
     */
    public BatteryLevelReceiver(ImageView target) {
        this.mode = 1;
        this.view = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                androidx.recyclerview.widget.a_2.t(view);
                throw null;
            default:
                BaseBundle extras = intent.getExtras();
                // Intents without extras are skipped, and the icon keeps its last level.
                if (extras != null) {
                    int level = extras.getInt("level");
                    int scale = extras.getInt("scale");
                    // Multiplies before dividing so integer division keeps precision. For example,
                    // level 45 of scale 50 gives 4500 / 50 = 90, whereas 45 / 50 * 100 would give
                    // 0.
                    int percentage = level * 100 / scale;
                    ImageView icon = (ImageView) view;
                    icon.getDrawable().setLevel(percentage);
                }
        }
    }
}

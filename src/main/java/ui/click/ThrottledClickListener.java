/*
 * Drops clicks that arrive within a set number of milliseconds of the last accepted click on the
 * same view, and passes every other click's view to the callback.
 */
package ui.click;

import android.os.SystemClock;
import android.view.View;

import com.whymkj.swapout.R;

import kotlin.jvm.functions.Function1;

public final class ThrottledClickListener implements View.OnClickListener {

    public final long interval;
    public final Function1 block;

    public ThrottledClickListener(long interval, Function1 block) {
        this.interval = interval;
        this.block = block;
    }

    @Override
    public final void onClick(View v) {
        Function1 block = this.block;

        long uptime = SystemClock.uptimeMillis();
        // The last accepted time is stored as a tag on the view, so all listeners using this tag
        // on one view share it. A missing or non-Long tag counts as 0.
        Object cookie = v.getTag(R.id.qmui_click_timestamp);
        Long lastTimeValue = cookie instanceof Long ? (Long) cookie : null;
        long lastTime = lastTimeValue != null ? lastTimeValue : 0L;
        // The test is strictly greater: with interval 500 and a last click at 1000, a click at
        // 1500 is ignored and one at 1501 runs.
        if (uptime - lastTime > interval) {
            v.setTag(R.id.qmui_click_timestamp, uptime);
            block.invoke(v);
        }
    }
}

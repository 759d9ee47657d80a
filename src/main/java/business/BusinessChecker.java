/*
 * Puts a label with a business id at the top start of an activity's content frame. The label is
 * looked up by its view id, so repeated calls reuse one view, and sendCmd decides whether a label
 * that is already shown takes the new id.
 */
package business;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.whymkj.swapout.R;

/**
 * The bid float view: a small label over the activity's content naming the business id the shown
 * ad counts for (the same rule as MarketUtils.showFloatView). Closing an interstitial removes it.
 */
public final class BusinessChecker {
    private BusinessChecker() {
    }

    public static void update(Activity activity, String businessId, boolean sendCmd) {
        // An empty id shows nothing.
        if (businessId == null || businessId.length() == 0) {
            return;
        }
        FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        TextView floatView = content.findViewById(R.id.id_bid_float_view);
        // Without sendCmd, an existing label keeps its text: if "A" is shown, update(a, "B",
        // false) still shows "A".
        if (floatView != null && !sendCmd) {
            return;
        }
        if (floatView == null) {
            floatView = new TextView(activity);
            floatView.setId(R.id.id_bid_float_view);
            floatView.setTextColor(Color.WHITE);
            floatView.setBackgroundColor(Color.BLACK);
            // -2 is WRAP_CONTENT on both sides.
            content.addView(floatView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        }
        floatView.setText(businessId);
    }
}

/*
 * Stand-in for the Pangle (GroMore) ad SDK, which is not published where this build can get it.
 * Only the members the app calls. A load answers with an ad that shows a plain placeholder view
 * and reports show and close as the SDK does. Settings (system properties): ad.sdk.fill=false
 * makes every load fail (no fill); ad.sdk.ecpm is the price the mediation reports (default "0").
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public class TTFullScreenVideoAd {
    private final MediationFullScreenManager manager = new MediationFullScreenManager();
    private FullScreenVideoAdInteractionListener listener;

    public MediationFullScreenManager getMediationManager() {
        return manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Covers the activity with a placeholder page holding a close button; closing removes it. */
    public void showFullScreenVideoAd(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout page = new FrameLayout(activity);
        page.setTag("tt_full_screen_ad");
        page.setBackgroundColor(Color.DKGRAY);
        page.setClickable(true);
        TextView label = new TextView(activity);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        page.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button close = new Button(activity);
        close.setText("关闭");
        close.setTag("tt_ad_close");
        close.setOnClickListener(v -> {
            decor.removeView(page);
            if (listener != null) {
                listener.onAdClose();
            }
        });
        page.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        decor.addView(page, new FrameLayout.LayoutParams(-1, -1));
        manager.setState(false, true);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}

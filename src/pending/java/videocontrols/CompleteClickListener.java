/*
 * Click handler for a CompleteView. Mode 0 calls c(true) on its a; any other mode acts only when
 * a.b() is true.
 */
package videocontrols;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import support.IconCache;

import xyz.doikki.videocontroller.component.CompleteView;

public final class CompleteClickListener implements View.OnClickListener {

    public final int mode;
    public final CompleteView completeView;

    public CompleteClickListener(CompleteView completeView, int mode) {
        this.mode = mode;
        this.completeView = completeView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CompleteView completeView = this.completeView;
                completeView.a.c(true);
                return;
            }
            default: {
                CompleteView completeView = this.completeView;
                if (completeView.a.b()) {
                    Activity activity = IconCache.findActivity(completeView.getContext());
                    // Nothing happens when no activity is found for the view's context or when it
                    // is finishing. Otherwise orientation is locked to portrait before a.e() runs.
                    if (activity == null || activity.isFinishing()) return;
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    completeView.a.e();
                }
                return;
            }
        }
    }
}

/*
 * Click handler for video controller views. Mode 0 treats the container as an ErrorView, hides it
 * and calls c.c(false). Any other mode treats it as a TitleView and acts only when an activity is
 * found and a.b() is true.
 */
package videocontrols;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import support.IconCache;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.TitleView;

public final class ErrorTitleClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Must be an ErrorView for mode 0 and a TitleView for any other mode, or the cast in onClick
     * throws.
     */
    public final ViewGroup container;

    public ErrorTitleClickListener(ViewGroup container, int mode) {
        this.mode = mode;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ErrorView view2 = (ErrorView) container;
                view2.setVisibility(View.GONE);
                view2.c.c(false);
                return;
            }
            default: {
                TitleView view3 = (TitleView) container;
                Activity activity = IconCache.findActivity(view3.getContext());
                // The null check comes first, so a.b() runs only when an activity is found; a
                // finishing activity is not excluded here.
                if (activity != null && view3.a.b()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    view3.a.e();
                }
                return;
            }
        }
    }
}

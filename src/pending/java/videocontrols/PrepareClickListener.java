/*
 * Click handler for a PrepareView: both modes call start on its a, and mode 0 first hides its e
 * view and sets continueConfirmed.
 */
package videocontrols;

import android.view.View;

import player.PlaybackConfig;

import xyz.doikki.videocontroller.component.PrepareView;

public final class PrepareClickListener implements View.OnClickListener {

    public final int mode;
    public final PrepareView prepareView;

    public PrepareClickListener(PrepareView prepareView, int mode) {
        this.mode = mode;
        this.prepareView = prepareView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PrepareView prepareView = this.prepareView;
                prepareView.e.setVisibility(View.GONE);
                // continueConfirmed is written on the object that getInstance returns, not on this
                // view.
                PlaybackConfig.getInstance().continueConfirmed = true;
                prepareView.a.start();
                return;
            }
            default: {
                PrepareView prepareView = this.prepareView;
                prepareView.a.start();
                return;
            }
        }
    }
}

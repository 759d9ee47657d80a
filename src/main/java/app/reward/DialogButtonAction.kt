/*
 * Mode 0 finishes the activity. Any other mode sets the view model's isPlaying flag and then
 * resumes the video view.
 */
package app.reward

import com.ralterix.android.ad.activity.LocalRewardActivity

/**
 * The buttons of the house reward video's close confirm: mode 0 gives up (the page closes without
 * the reward), mode 1 goes on watching (playback and the countdown go on).
 */
class DialogButtonAction(val activity: LocalRewardActivity, val mode: Int) : () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            activity.finish()
        } else {
            activity.viewModel.isPlaying = true
            activity.videoView.resume()
        }
    }
}

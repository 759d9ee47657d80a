/*
 * Releases a MediaPlayer on a separate thread so the caller does not block, and prints and
 * swallows any exception from release.
 */
package app.video;

import android.media.MediaPlayer;

public final class MediaReleaseThread extends Thread {

    public final MediaPlayer player;

    public MediaReleaseThread(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        try {
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

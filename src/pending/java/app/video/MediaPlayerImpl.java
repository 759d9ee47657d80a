/*
 * Adapts Android's MediaPlayer to the BasePlayer interface used by a BaseVideoView. initPlayer
 * must run first, because it creates the player and registers this object for six player
 * callbacks. Many calls catch exceptions and then call the view's f method. Callbacks pass player
 * events to the view: preparation calls h and starts playback at once, info codes go to g, nonzero
 * size changes go to j, and completion sets play state 5. release detaches the callbacks, stops
 * playback and frees the native player on a MediaReleaseThread.
 */
package app.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import com.google.android.material.search.j_2;

import java.util.Map;

import player.BasePlayer;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class MediaPlayerImpl extends BasePlayer
        implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Created by initPlayer and nulled by release, so other calls are only valid between the two.
     */
    public MediaPlayer player;
    public Context context;
    /**
     * Last percentage from onBufferingUpdate, 0 until the first update.
     */
    public int bufferPercent;
    /**
     * Set by prepareAsync so that only the first video-rendering-start info after each prepare is
     * passed on.
     */
    public boolean pendingStart;

    public MediaPlayerImpl(int i) {
        super(i);
    }

    @Override
    public final void initPlayer() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
    }

    @Override
    public final void applyOptions() {

    }

    @Override
    public final void setDataSource(String path, Map headers) {
        try {
            // context must be set before this call.
            player.setDataSource(context, Uri.parse(path), headers);
        } catch (Exception e) {
            ((BaseVideoView) listener).f();
        }
    }

    @Override
    public final void setAssetDataSource(AssetFileDescriptor fd) {
        try {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            ((BaseVideoView) listener).f();
        }
    }

    @Override
    public final void prepareAsync() {
        try {
            pendingStart = true;
            player.prepareAsync();
        } catch (IllegalStateException e) {
            ((BaseVideoView) listener).f();
        }
    }

    @Override
    public final void start() {
        try {
            player.start();
        } catch (IllegalStateException e) {
            ((BaseVideoView) listener).f();
        }
    }

    @Override
    public final void pause() {
        try {
            player.pause();
        } catch (IllegalStateException e) {
            ((BaseVideoView) listener).f();
        }
    }

    @Override
    public final void seekTo(long time) {
        try {
            // From API 26 the long position goes to j_2.x; older levels cast it to int for
            // MediaPlayer.seekTo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                j_2.x(player, time);
            } else {
                player.seekTo((int) time);
            }
        } catch (IllegalStateException e) {
            ((BaseVideoView) listener).f();
        }
    }

    @Override
    public final void release() {
        // Listeners are cleared first so that no callback reaches the view during teardown.
        player.setOnErrorListener(null);
        player.setOnCompletionListener(null);
        player.setOnInfoListener(null);
        player.setOnBufferingUpdateListener(null);
        player.setOnPreparedListener(null);
        player.setOnVideoSizeChangedListener(null);
        try {
            player.stop();
        } catch (IllegalStateException e) {
            ((BaseVideoView) listener).f();
        }

        // The field is nulled before the thread starts, so this object no longer touches the
        // player while it is released in the background.
        MediaPlayer player = this.player;
        this.player = null;
        new MediaReleaseThread(player).start();
    }

    @Override
    public final void reset() {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            ((BaseVideoView) listener).f();
        }
        // Returns the player to the idle state, clears its surface and display, and restores full
        // volume for the next data source.
        player.reset();
        player.setSurface(null);
        player.setDisplay(null);
        player.setVolume(1.0f, 1.0f);
    }

    @Override
    public final boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public final long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        return player.getDuration();
    }

    @Override
    public final int getBufferedPercentage() {
        return bufferPercent;
    }

    @Override
    public final void setSurface(Surface surface) {
        try {
            player.setSurface(surface);
        } catch (Exception e) {
            ((BaseVideoView) listener).f();
        }
    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public final void setSpeed(float speed) {
        try {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        } catch (Exception e) {
            ((BaseVideoView) listener).f();
        }
    }

    @Override
    public final float getSpeed() {
        float speed = 1f;
        try {
            speed = player.getPlaybackParams().getSpeed();
            // A missing or zero speed is reported as 1.
            if (speed == 0f) speed = 1f;
        } catch (Exception e) {
            //ignore
        }
        return speed;
    }

    @Override
    public final void setLooping(boolean isLooping) {
        player.setLooping(isLooping);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Clears keep-screen-on on view.d, sets view.m to 0 and sets play state 5.
        BaseVideoView view = (BaseVideoView) this.listener;
        view.d.setKeepScreenOn(false);
        view.m = 0L;
        view.setPlayState(5);
    }

    @Override
    public final boolean onError(MediaPlayer mp, int extra, int extra2) {
        ((BaseVideoView) listener).f();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Rendering start is passed on only while pendingStart is set, and all other info codes
        // are always passed on.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (pendingStart) {
                ((BaseVideoView) listener).g(what, extra);
                pendingStart = false;
            }
        } else {
            ((BaseVideoView) listener).g(what, extra);
        }
        return true;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        ((BaseVideoView) listener).h();
        // Playback starts as soon as the player is prepared, after the view's h call.
        start();
        try {
            // Returns early when a video track exists, leaving rendering start to onInfo; if
            // getTrackInfo throws, the fallback below runs.
            for (MediaPlayer.TrackInfo trackInfo : player.getTrackInfo()) {
                if (trackInfo.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO)
                    return;
            }
        } catch (Exception e) {
            //ignore
        }
        // no video track found: report rendering start anyway
        ((BaseVideoView) listener).g(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        // The player's own size getters are used, and a zero width or height is ignored.
        if (videoWidth != 0 && videoHeight != 0) {
            ((BaseVideoView) listener).j(videoWidth, videoHeight);
        }
    }
}

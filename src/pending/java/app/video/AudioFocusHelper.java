/*
 * Tracks audio focus for a video view that it holds only through a weak reference, so the helper
 * does not keep the view alive by itself. requestFocus asks the AudioManager for full focus on the
 * music stream and records whether it was granted. The focus-change callback drops repeated values
 * and posts each new value to the main thread in a DispatchRunnable built with code 10.
 */
package app.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import common.DispatchRunnable;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final WeakReference viewRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AudioManager audioManager;
    public boolean focusDenied = false;
    public boolean wasPlaying = false;

    /**
     * Last focus value seen; 1 equals AUDIOFOCUS_GAIN, so requestFocus does nothing once focus is
     * gained.
     */
    public int currentFocus = 0;

    public AudioFocusHelper(BaseVideoView view) {
        viewRef = new WeakReference<>(view);
        audioManager = (AudioManager) view.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public final void onAudioFocusChange(final int focusChange) {
        // Repeated values are dropped so that only real changes are posted.
        if (currentFocus == focusChange) {
            return;
        }

        handler.post(new DispatchRunnable(focusChange, 10, this));

        currentFocus = focusChange;
    }

    public final void requestFocus() {
        if (currentFocus == 1) {
            return;
        }

        if (audioManager == null) {
            return;
        }

        int status = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == status) {
            currentFocus = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // On refusal currentFocus stays unchanged, so a later call asks again.
            focusDenied = true;
        }
    }
}

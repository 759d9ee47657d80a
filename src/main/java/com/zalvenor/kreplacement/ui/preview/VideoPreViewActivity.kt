/*
 * Plays a local video file in a VideoView with the platform MediaController. start packs the name
 * and path as extras, and onCreate reads them back.
 */
package com.zalvenor.kreplacement.ui.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseActivity

/**
 * Plays one video file (extra "path") under its name (extra "name").
 */
class VideoPreViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_preview)
        findViewById<TextView>(R.id.video_title)!!.text = intent.getStringExtra("name")
        val videoView = findViewById<VideoView>(R.id.video_view)!!
        // Gives the player on-screen play, pause and seek controls.
        videoView.setMediaController(MediaController(this))
        videoView.setVideoPath(intent.getStringExtra("path"))
        // Playback is asked to begin at once, without waiting for a tap.
        videoView.start()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, name: String, path: String) {
            context.startActivity(
                Intent(context, VideoPreViewActivity::class.java).putExtra("name", name).putExtra("path", path)
            )
        }
    }
}

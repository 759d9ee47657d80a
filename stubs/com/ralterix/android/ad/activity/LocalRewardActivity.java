// Stand-in for the maker's ad module: its local ("house") reward-video page. It plays the VideoBean
// handed over in the "videoBean" extra in DKPlayer's VideoView (when the bean has a video address)
// and counts the seconds to the reward down while playing (ad.reward.seconds, default 15); its
// close button is the app's ClickDispatcher kind 4 (reward at zero, else the confirm dialog).
package com.ralterix.android.ad.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralterix.android.ad.repository.model.VideoBean;

import app.clear.ClickDispatcher;
import xyz.doikki.videoplayer.player.VideoView;

public class LocalRewardActivity extends Activity {
    public VideoView videoView;
    private final LocalRewardViewModel viewModel = new LocalRewardViewModel();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int left = viewModel.countdown.getValue();
            if (viewModel.isPlaying && left > 0) {
                viewModel.countdown.setValue(left - 1);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public LocalRewardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoBean bean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        FrameLayout page = new FrameLayout(this);
        page.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        page.addView(videoView, new FrameLayout.LayoutParams(-1, -1));
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setText(bean != null && bean.getTitle() != null ? bean.getTitle() : "AD");
        page.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView seconds = new TextView(this);
        seconds.setId(android.R.id.text1);
        seconds.setTextColor(Color.WHITE);
        page.addView(seconds, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        Button close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        close.setOnClickListener(new ClickDispatcher(this, 4));
        page.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(page);

        viewModel.countdown.observeForever(left -> seconds.setText(left + "s"));
        viewModel.countdown.setValue(Integer.getInteger("ad.reward.seconds", 15));
        if (bean != null && bean.getVideoUrl() != null) {
            videoView.setUrl(bean.getVideoUrl());
            videoView.start();
        }
        viewModel.isPlaying = true;
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        videoView.release();
        super.onDestroy();
    }
}

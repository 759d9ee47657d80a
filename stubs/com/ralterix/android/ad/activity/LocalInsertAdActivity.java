// Stand-in for the maker's ad module: its local ("house") interstitial page. It shows the
// InsertBean handed over in the "insertBean" extra as a plain page with a close button; closing
// tells the render callback that the ad is over.
package com.ralterix.android.ad.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralterix.android.ad.repository.model.InsertBean;

import ad.AdRenderCallback;
import ad.interstitial.LocalInsertAd;

public class LocalInsertAdActivity extends Activity {
    public static LocalInsertAd insertAd;
    public static AdRenderCallback renderCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InsertBean bean = (InsertBean) getIntent().getSerializableExtra("insertBean");
        FrameLayout page = new FrameLayout(this);
        page.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setText(bean != null && bean.getTitle() != null ? bean.getTitle() : "AD");
        page.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        close.setOnClickListener(v -> finish());
        page.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(page);
    }

    @Override
    public void finish() {
        super.finish();
        AdRenderCallback callback = renderCallback;
        LocalInsertAd ad = insertAd;
        renderCallback = null;
        insertAd = null;
        if (callback != null) {
            callback.onFinish(ad);
        }
    }
}

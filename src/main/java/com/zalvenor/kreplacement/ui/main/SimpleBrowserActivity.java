/*
 * Opens a URL full-screen in a SimpleWebView under a title and a back button. Callers go through
 * openUrl, which packs the URL and the title as extras that onCreate reads back.
 */
package com.zalvenor.kreplacement.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvenor.kreplacement.views.SimpleWebView;
import com.whymkj.swapout.R;

/**
 * Shows one page (the user agreement or the privacy policy) under a title bar; back closes it.
 */
public final class SimpleBrowserActivity extends BaseActivity {
    public static final int FLAG = 0;
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public static void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Android refuses to start an activity from a context that is not an Activity, such as an
        // application or service context, unless FLAG_ACTIVITY_NEW_TASK is set. An Activity
        // context starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_browser);
        ((TextView) findViewById(R.id.text_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        SimpleWebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}

package com.zalvenor.kreplacement.ui.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.whymkj.swapout.R;

/**
 * The scan screen; started through {@link #fileCacheStore} with the loadType extra.
 */
public final class ScanActivity extends AppCompatActivity {
    public static final Starter fileCacheStore = new Starter();

    public int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadType = getIntent().getIntExtra("loadType", 0);
        setContentView(R.layout.activity_scan);
    }

    public static final class Starter {

        public final void start(int loadType, Context context) {
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtra("loadType", loadType);
            context.startActivity(intent);
        }
    }
}

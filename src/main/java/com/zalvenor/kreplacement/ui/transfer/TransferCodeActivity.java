/*
 * Reads the mode extra, or 0 when it is absent, and hosts one TransferCodeFragment built from it
 * in the fragment container.
 */
package com.zalvenor.kreplacement.ui.transfer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.whymkj.swapout.R;

import transfer.TransferCodeStarter;

/**
 * The screen that shows the transfer code; started through {@link #companion} with the mode extra
 * (the loadType), it hosts TransferCodeFragment.
 */
public final class TransferCodeActivity extends AppCompatActivity {
    public static final TransferCodeStarter companion = new TransferCodeStarter();

    public int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mode = getIntent().getIntExtra("mode", 0);
        setContentView(R.layout.activity_transfer_code);
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and replacing it would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, TransferCodeFragment.newInstance(mode))
                    .commitNow();
        }
    }
}

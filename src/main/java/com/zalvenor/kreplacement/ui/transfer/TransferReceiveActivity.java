/*
 * Hosts the receive flow. onCreate shows a common container layout, keeps the screen on, reads the
 * "loadType" extra and places a new TransferReceiveFragment carrying that value into
 * fragment_container. markReady sets the TransferViewModel's isRunning flag to true with a
 * compare-and-set loop. Koin lookups go to the global context.
 */
package com.zalvenor.kreplacement.ui.transfer;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import com.zalvenor.kreplacement.databinding.ActivityCommonBinding;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.whymkj.swapout.R;


import app.change.ViewModelSupplier;


import cache.FileCacheStore;

import app.transfer2.KoinResolver;

import kotlin.jvm.internal.Intrinsics;


import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class TransferReceiveActivity extends BaseActivity implements KoinComponent {
    public static final FileCacheStore Companion = new FileCacheStore(17, 0);
    public int loadType;
    /**
     * A NONE-mode lazy that markReady casts to TransferViewModel; the first getValue creates it,
     * so it should be read on one thread.
     */
    public final Lazy viewModel;

    public TransferReceiveActivity() {
        super(false);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        LazyKt.lazy(lazyThreadSafetyMode, new KoinResolver(this, 8));
        LazyKt.lazy(lazyThreadSafetyMode, new KoinResolver(this, 9));
        Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 7));
        this.viewModel = viewModelLazy;
    }

    @Override
    public final Koin getKoin() {
        // Returns the application-wide Koin from GlobalContext, which throws IllegalStateException
        // if Koin has not been started.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ActivityCommonBinding.inflate(getLayoutInflater()).getRoot());
        // Keeps the display awake for as long as this window is visible, so the screen does not
        // sleep during a receive.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing extra yields 0, so the fragment gets load type 0 when the caller passes none.
        this.loadType = getIntent().getIntExtra("loadType", 0);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        TransferReceiveFragment.Companion fileCacheStore = TransferReceiveFragment.Companion;
        Integer num = this.loadType;
        // This call only null-checks the companion; the fragment is constructed directly below
        // rather than through it.
        fileCacheStore.getClass();
        TransferReceiveFragment transferReceiveFragment = new TransferReceiveFragment();
        Integer valueOf = Integer.valueOf(num.intValue());
        transferReceiveFragment.setLoadType(valueOf);
        beginTransaction.replace(R.id.fragment_container, transferReceiveFragment);
        // Executes at once and does not throw if state was already saved. Because onCreate runs
        // again on recreation, replace swaps any restored fragment in fragment_container for a
        // fresh one built from the current intent.
        beginTransaction.commitNowAllowingStateLoss();
    }

    public final void markReady() {
        MutableStateFlow mutableStateFlow;
        Object value;
        TransferViewModel transferViewModel = (TransferViewModel) this.viewModel.getValue();
        // Retry until the running flag is atomically switched on
        do {
            mutableStateFlow = transferViewModel.isRunning;
            // The value is reread before each compare-and-set, so a change made elsewhere between
            // read and write only costs another pass; the loop ends once true is stored.
            value = mutableStateFlow.getValue();
            ((Boolean) value).getClass();
        } while (!mutableStateFlow.compareAndSet(value, Boolean.TRUE));
    }
}

/*
 * Hosts the send flow the same way the receive screen does. onCreate shows the common container
 * layout, keeps the screen on, reads the "loadType" extra and installs a new TransferSendFragment
 * carrying it in fragment_container. markReady sets the TransferViewModel's isRunning flag to true
 * with a compare-and-set loop. Koin lookups go through the global context.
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


import app.filecache.AppStorage;

import app.change.ViewModelSupplier;


import cache.FileCacheStore;

import app.transfer2.KoinResolver;

import kotlin.jvm.internal.Intrinsics;


import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class TransferSendActivity extends BaseActivity implements KoinComponent {
    public static final FileCacheStore Companion = new FileCacheStore(20, 0);
    public int loadType;
    /**
     * A NONE-mode lazy that markReady casts to TransferViewModel; it is created on the first
     * getValue and should only be read on one thread.
     */
    public final Lazy viewModel;

    public TransferSendActivity() {
        super(false);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        LazyKt.lazy(lazyThreadSafetyMode, new KoinResolver(this, 13));
        LazyKt.lazy(lazyThreadSafetyMode, new KoinResolver(this, 14));
        Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 8));
        this.viewModel = viewModelLazy;
    }

    @Override
    public final Koin getKoin() {
        // Returns the application-wide Koin from GlobalContext, which throws IllegalStateException
        // if Koin was never started.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ActivityCommonBinding.inflate(getLayoutInflater()).root);
        // FLAG_KEEP_SCREEN_ON applies while this window is visible, which keeps the display awake
        // while sending.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Defaults to 0 when the launching intent carries no "loadType" extra.
        this.loadType = getIntent().getIntExtra("loadType", 0);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        TransferSendFragment.Companion fileCacheStore = TransferSendFragment.Companion;
        Integer num = this.loadType;
        // This getClass call only null-checks the companion; the fragment is constructed directly.
        fileCacheStore.getClass();
        TransferSendFragment transferSendFragment = new TransferSendFragment();
        Integer valueOf = Integer.valueOf(num.intValue());
        transferSendFragment.setLoadType(valueOf);
        beginTransaction.replace(R.id.fragment_container, transferSendFragment);
        // Runs immediately and tolerates an already saved state. On recreation, replace
        // substitutes a new fragment built from the current intent for any restored one.
        beginTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        String str = AppStorage.rootDir;
    }

    public final void markReady() {
        MutableStateFlow mutableStateFlow;
        Object value;
        TransferViewModel transferViewModel = (TransferViewModel) this.viewModel.getValue();
        // Retry until the running flag is atomically switched on
        do {
            mutableStateFlow = transferViewModel.isRunning;
            // Rereading each pass means a change made elsewhere between read and compare-and-set
            // only repeats the loop, which ends once true is written.
            value = mutableStateFlow.getValue();
            ((Boolean) value).getClass();
        } while (!mutableStateFlow.compareAndSet(value, Boolean.TRUE));
    }
}

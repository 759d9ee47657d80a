package com.zalvenor.kreplacement.ui.transfer;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.f;

import components.RequestManagerProvider;

import extras.CreationExtras2;

import files.FileSortType;
import files.SendState;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import suppliers.StateCombiner;

import app.transfer2.IndexLetters;
import app.transfer2.KoinResolver;
import app.transfer2.TransferFlowHandler;
import app.transfer2.TransferStarter;

import callbacks.ClickAction;

import core.AppDispatchers;
import core.CoreUtils;

import flow.FlowSource;
import flow.KoinScopeHelper;
import flow.MutableStateFlow;
import flow.RunningFlow;
import flow.UiStateFlow;

import lang.Lazy;
import lang.LazyThreadSafetyMode;

/**
 * Shared transfer state: lazily resolved send and receive state and progress, pending maps, and a
 * running flag.
 */
public final class TransferViewModel extends ViewModel implements RequestManagerProvider {
    public final Lazy receiveProgress;
    public final Lazy sendProgress;
    public final Lazy sendState;
    public final UiStateFlow uiState;
    public final Lazy receiveState;
    public final FlowSource combinedState;
    public final LinkedHashMap pendingReceives;
    public final LinkedHashMap pendingSends;
    public final ArrayList pendingList;
    public final RunningFlow isRunningFlow;
    public final MutableStateFlow isRunning;

    public TransferViewModel() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // SYNCHRONIZED so concurrent first reads from IO coroutines create each value only once.
        Lazy receiveStateLazy = CoreUtils.lazy(lazyThreadSafetyMode, new KoinResolver(this, 19));
        this.receiveState = receiveStateLazy;
        Lazy sendStateLazy = CoreUtils.lazy(lazyThreadSafetyMode, new KoinResolver(this, 20));
        this.sendState = sendStateLazy;
        Lazy sendProgressLazy = CoreUtils.lazy(lazyThreadSafetyMode, new KoinResolver(this, 21));
        this.sendProgress = sendProgressLazy;
        Lazy receiveProgressLazy = CoreUtils.lazy(lazyThreadSafetyMode, new KoinResolver(this, 22));
        this.receiveProgress = receiveProgressLazy;
        this.pendingReceives = new LinkedHashMap();
        MutableStateFlow sortTypeFlow = KoinScopeHelper.stateFlowOf(FileSortType.DEFAULT);
        this.pendingSends = new LinkedHashMap();
        MutableStateFlow countFlow = KoinScopeHelper.stateFlowOf(0);
        MutableStateFlow runningState = KoinScopeHelper.stateFlowOf(Boolean.FALSE);
        this.isRunning = runningState;
        StateCombiner stateCombiner = new StateCombiner(1, null);
        // uiState combines the sort type and count flows through the combiner.
        this.uiState = new UiStateFlow(sortTypeFlow, countFlow, stateCombiner);
        this.isRunningFlow = new RunningFlow(runningState);
        this.pendingList = new ArrayList();
        // Each new count cancels the running handler and restarts it, on the IO dispatcher.
        this.combinedState = KoinScopeHelper.flowOn(KoinScopeHelper.mapLatest(countFlow, new TransferFlowHandler(null, this)), AppDispatchers.io);
    }

    public static final SendState getSendState(TransferViewModel transferViewModel) {
        return (SendState) transferViewModel.sendState.getValue();
    }

    public static void startTransfer$default(TransferViewModel transferViewModel, Context context, ClickAction clickAction) {
        IndexLetters indexLetters = IndexLetters.FOURTH;
        transferViewModel.getClass();
        // Runs in the view-model scope on IO, so the transfer is cancelled when the view model is
        // cleared.
        com.bumptech.glide.d_2.K(ViewModelKt.getViewModelScope(transferViewModel), AppDispatchers.io, null, new TransferStarter(transferViewModel, context, clickAction, indexLetters, null), 2);
    }

    /**
     * Clears isRunning; the loop retries until compareAndSet sees no concurrent change.
     */
    public final void stopTransfer() {
        MutableStateFlow mutableStateFlow;
        Object value;
        // Retry until the running flag is atomically switched off
        do {
            mutableStateFlow = this.isRunning;
            value = mutableStateFlow.getValue();
            ((Boolean) value).getClass();
        } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
    }

    @Override
    public final CreationExtras2 getDispatcher() {
        return f.m();
    }
}

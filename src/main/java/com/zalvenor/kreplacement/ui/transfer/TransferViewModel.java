/*
 * Holds the state and background work that the transfer screens share. isRunning is the running
 * flag: the activities' markReady sets it, stopTransfer clears it, and isRunningFlow exposes it
 * read-only. uiState combines a sort type with a count, and combinedState restarts
 * TransferFlowHandler on IO for each new count. Gson, FileRepository, AppFinder and ContactLoader
 * are resolved from the global Koin once each, while TransferService is fetched per call. Transfer
 * start and per-type counting run on Dispatchers.IO in viewModelScope, so clearing the ViewModel
 * cancels them.
 */
package com.zalvenor.kreplacement.ui.transfer;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import app.apk.AppFinder;
import app.data.FileTransfer;
import app.files.FileRepository;
import model.SendSession;
import app.wifidirect.TransferService;
import app.media.FileSortType;
import app.transfer2.StateCombiner;

import contacts.ContactLoader;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.transfer2.IndexLetters;
import app.transfer2.KoinResolver;
import app.transfer2.TransferFlowHandler;
import app.transfer2.TransferStarter;
import app.transfer2.TransferStatsCounter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class TransferViewModel extends ViewModel implements KoinComponent {
    public final Lazy<ContactLoader> receiveProgress;
    public final Lazy<AppFinder> sendProgress;
    public final Lazy<FileRepository> sendState;
    public final Flow uiState;
    public final Lazy<Gson> receiveState;
    public final Flow combinedState;
    /**
     * LinkedHashMap keeps insertion order, so iteration yields keys in the order they were first
     * put.
     */
    public final LinkedHashMap<String, List<Object>> pendingReceives;
    /**
     * getFileGroups returns this same map under a different element type, so both views share one
     * set of entries.
     */
    public final LinkedHashMap<String, ArrayList<Object>> pendingSends;
    public final ArrayList pendingList;
    public final StateFlow isRunningFlow;
    /**
     * Starts false; markReady and stopTransfer write it through compare-and-set loops.
     */
    public final MutableStateFlow isRunning;
    /** The transfer's step as the receive screen shows it. */
    public final MutableStateFlow<TransferStatus> state = StateFlowKt.MutableStateFlow(TransferStatus.IDLE);

    public TransferViewModel() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // All four service lazies are SYNCHRONIZED, so concurrent first reads invoke each
        // KoinResolver only once, and only on the first getValue.
        Lazy<Gson> receiveStateLazy = (Lazy) LazyKt.lazy(lazyThreadSafetyMode, new KoinResolver(this, 19));
        this.receiveState = receiveStateLazy;
        Lazy<FileRepository> sendStateLazy = (Lazy) LazyKt.lazy(lazyThreadSafetyMode, new KoinResolver(this, 20));
        this.sendState = sendStateLazy;
        Lazy<AppFinder> sendProgressLazy = (Lazy) LazyKt.lazy(lazyThreadSafetyMode, new KoinResolver(this, 21));
        this.sendProgress = sendProgressLazy;
        Lazy<ContactLoader> receiveProgressLazy = (Lazy) LazyKt.lazy(lazyThreadSafetyMode, new KoinResolver(this, 22));
        this.receiveProgress = receiveProgressLazy;
        this.pendingReceives = new LinkedHashMap<>();
        // sortTypeFlow and countFlow are locals, reachable only through uiState and combinedState;
        // they start at FileSortType.DEFAULT and 0.
        MutableStateFlow sortTypeFlow = StateFlowKt.MutableStateFlow(FileSortType.DEFAULT);
        this.pendingSends = new LinkedHashMap();
        MutableStateFlow countFlow = StateFlowKt.MutableStateFlow(0);
        MutableStateFlow runningState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isRunning = runningState;
        StateCombiner stateCombiner = new StateCombiner();
        // Both inputs are StateFlows and always hold a value, so uiState's first emission is
        // StateCombiner applied to DEFAULT and 0.
        this.uiState = FlowKt.combine(sortTypeFlow, countFlow, stateCombiner);
        this.isRunningFlow = FlowKt.asStateFlow(runningState);
        this.pendingList = new ArrayList();
        // transformLatest cancels the running TransferFlowHandler block whenever countFlow emits
        // again. flowOn runs that upstream work on Dispatchers.IO while collectors stay on their
        // own dispatcher.
        this.combinedState = FlowKt.flowOn(FlowKt.transformLatest(countFlow, new TransferFlowHandler(this)), Dispatchers.getIO());
    }

    /** The image picker's date groups (title -> files), filled by FileGroupCollector. */
    @SuppressWarnings("unchecked")
    public final java.util.Map<String, List<com.ralterix.android.filemanager.model.FileItem>> getFileGroups() {
        // This is the pendingSends object itself rather than a copy, so a change made through
        // either view shows up in the other.
        return (java.util.Map) pendingSends;
    }

    public static final FileRepository getSendState(TransferViewModel transferViewModel) {
        return transferViewModel.sendState.getValue();
    }

    public static final FileRepository requireState(TransferViewModel transferViewModel) {
        // Gives the same result as getSendState; the first call to either resolves FileRepository,
        // and later calls reuse it.
        return getSendState(transferViewModel);
    }

    /** The Wi-Fi Direct side's state, which the receive screen waits on when it stops. */
    public final MutableStateFlow<TransferState> getTransferState() {
        // TransferService is looked up from Koin on every call, so the returned flow is whatever
        // that definition yields at the time.
        TransferService service = getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(TransferService.class), null, null);
        return service.state;
    }

    /** The finish page's category rows of a transfer list and its counts by type (TransferStatsCounter), on the main thread. */
    public final void addPhotoList(List<FileTransfer> list, Function2<List<?>, List<?>, Unit> callback) {
        TransferStatsCounter counter = new TransferStatsCounter(list, (rows, counts, continuation) -> callback.invoke(rows, counts));
        // Runs in viewModelScope, so clearing the ViewModel cancels the count before the callback
        // can fire.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> counter.run(continuation));
    }

    /** isRunning, which a back press turns on (TransferSendCollector2 follows it). */
    @SuppressWarnings("unchecked")
    public final StateFlow<Boolean> getSendFlow() {
        return (StateFlow<Boolean>) isRunningFlow;
    }

    public final Lazy<AppFinder> getApkRepository() {
        // Returns the lazy itself, so AppFinder is not resolved until the caller reads its value.
        return sendProgress;
    }

    public static void start(TransferViewModel transferViewModel, Context context, Function1 clickAction) {
        startTransfer$default(transferViewModel, context, clickAction);
    }

    public static void startTransfer$default(TransferViewModel transferViewModel, Context context, Function1 clickAction) {
        IndexLetters indexLetters = IndexLetters.FOURTH;
        transferViewModel.getClass();
        // The launch returns immediately; TransferStarter runs on Dispatchers.IO and is cancelled
        // along with viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(transferViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TransferStarter(transferViewModel, context, clickAction, (kotlin.jvm.functions.Function0) indexLetters).start(continuation));
    }

    public final void stopTransfer() {
        MutableStateFlow mutableStateFlow;
        Object value;
        // Retry until the running flag is atomically switched off
        do {
            mutableStateFlow = this.isRunning;
            // Each pass rereads the flag, so a concurrent markReady between read and write only
            // repeats the loop, which ends once false is stored.
            value = mutableStateFlow.getValue();
            ((Boolean) value).getClass();
        } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}

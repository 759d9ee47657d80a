/*
 * Exposes storage-analysis data to the UI as StateFlows, all built in the constructor on the
 * viewModelScope. A selected index, starting at -1, and a refreshing flag are combined through
 * ResolveSelectedIndex. That combined flow drives two transformLatest pipelines, mode 0 for
 * categories and mode 1 for items. Both run on Dispatchers.Default and start out as
 * AnalysisStorageList.EMPTY. totalSize is derived from the refreshing flag alone. The
 * FileRepository is injected lazily through Koin.
 */
package com.zalvenor.kreplacement.ui.files;

import android.os.Environment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.media.SortBy;
import app.media.SortOrder;
import app.media.FileSortType;
import app.files.FileRepository;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import app.analysis.AnalysisDefaults;
import app.analysis.AnalysisStorageList;
import app.analysis.BooleanFlowLambda;
import app.analysis.FlowMapper;
import app.analysis.ResolveSelectedIndex;
import app.analysis.ThresholdCheckLambda;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

public final class AnalysisStorageViewModel extends ViewModel implements KoinComponent {
    public final Lazy storageLazy;
    /**
     * Written by the UI; any new value re-triggers both pipelines through the combined flow.
     */
    public final MutableStateFlow selectedIndex;
    /**
     * Feeds both totalSize and the combined flow, so toggling it recomputes all three exposed
     * flows.
     */
    public final MutableStateFlow isRefreshing;
    public final StateFlow totalSize;
    public final StateFlow categories;
    public final StateFlow items;

    public AnalysisStorageViewModel() {
        Object sortType = FileSortType.DEFAULT;
        SortBy sortBy = SortBy.LastModified;
        SortOrder sortOrder = SortOrder.ASC;
        this.storageLazy = KoinJavaComponent.inject(FileRepository.class);
        this.selectedIndex = StateFlowKt.MutableStateFlow(-1);
        Boolean falseValue = Boolean.FALSE;
        MutableStateFlow flagFlow = StateFlowKt.MutableStateFlow(falseValue);
        new ArrayList<>();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        this.isRefreshing = StateFlowKt.MutableStateFlow(falseValue);
        // WhileSubscribed(0) stops the upstream as soon as the last collector leaves, and
        // AnalysisDefaults.INITIAL is the value seen before the first emission.
        this.totalSize = FlowKt.stateIn(new FlowMapper(this.isRefreshing, 0), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), AnalysisDefaults.INITIAL);
        ResolveSelectedIndex resolveSelectedIndex = new ResolveSelectedIndex(3, null);
        // Emits again whenever either the selected index or the refreshing flag changes.
        Flow combinedFlow = FlowKt.combine(this.selectedIndex, this.isRefreshing, resolveSelectedIndex);
        FlowKt.stateIn(FlowKt.transformLatest(flagFlow, new BooleanFlowLambda(0)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), falseValue);
        // transformLatest cancels an unfinished computation when a newer combined value arrives,
        // so only the latest selection's result is emitted.
        Flow categoriesFlow = FlowKt.transformLatest(combinedFlow, new ThresholdCheckLambda(this, 0));
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The computation runs on the Default dispatcher, while collectors receive results in
        // their own context.
        Flow dispatchedFlow = FlowKt.flowOn(categoriesFlow, dispatcher);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // Upstream work stays alive for 5 seconds after the last collector leaves, so a quick
        // resubscribe does not restart it; Long.MAX_VALUE keeps the last value indefinitely.
        SharingStarted sharingStrategy = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        AnalysisStorageList emptyList = AnalysisStorageList.EMPTY;
        this.categories = FlowKt.stateIn(dispatchedFlow, viewModelScope, sharingStrategy, emptyList);
        // Same pipeline as categories but with ThresholdCheckLambda mode 1, so both derive from
        // one combined input.
        this.items = FlowKt.stateIn(FlowKt.flowOn(FlowKt.transformLatest(combinedFlow, new ThresholdCheckLambda(this, 1)), dispatcher), ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
    }

    /**
     * Resolves the Koin lazy on first access; later calls return the same repository instance.
     */
    public static final FileRepository getStorageInfo(AnalysisStorageViewModel analysisStorageViewModel) {
        return (FileRepository) analysisStorageViewModel.storageLazy.getValue();
    }

    /**
     * The same repository for Kotlin callers (viewModel.storageInfo).
     */
    public final FileRepository getStorageInfo() {
        return getStorageInfo(this);
    }

    @Override
    public final Koin getKoin() {
        // Resolves against the globally started Koin instance, the same one that
        // KoinJavaComponent.inject uses above.
        return GlobalContext.INSTANCE.get();
    }
}

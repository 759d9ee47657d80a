package com.zalvenor.kreplacement.ui.files;

import android.os.Environment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import b5.SortBy;
import b5.SortOrder;
import b5.FileSortType;
import b5.FileRepository;

import com.bumptech.glide.KoinContext;

import app.analysis.AnalysisDefaults;
import app.analysis.AnalysisStorageList;
import app.analysis.BooleanFlowLambda;
import app.analysis.FlowMapper;
import app.analysis.ResolveSelectedIndex;
import app.analysis.ThresholdCheckLambda;

import b8.Dispatcher;

import java.util.ArrayList;

import v7.AppDispatchers;
import v7.CoroutineScope;
import v7.LazyKt;

import y7.CombinedFlow;
import y7.DispatchedFlow;
import y7.Flows;
import y7.MutableStateFlow;
import y7.SharingStrategies;
import y7.SharingStrategy;
import y7.StateFlow;

import z6.Lazy;
import z6.LazyThreadSafetyMode;

import z7.MappedFlow;

import f9.KoinProvider;

import u1.LazyInitializer;

import i0.CreationExtras2;

/**
 * Exposes the storage analysis as StateFlows that are shared from viewModelScope, and the storage
 * dependency is created lazily the first time it is accessed.
 */
public final class AnalysisStorageViewModel extends ViewModel implements KoinProvider {
    public final Lazy storageLazy;
    public final MutableStateFlow selectedIndex;
    public final MutableStateFlow isRefreshing;
    public final StateFlow totalSize;
    public final StateFlow categories;
    public final StateFlow items;

    public AnalysisStorageViewModel() {
        Object sortType = FileSortType.DEFAULT;
        SortBy sortBy = SortBy.LastModified;
        SortOrder sortOrder = SortOrder.ASC;
        this.storageLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 22));
        // A value of -1 means no index has been chosen yet, and it is combined with isRefreshing
        // to drive both categories and items.
        this.selectedIndex = Flows.mutableStateFlow(-1);
        Boolean falseValue = Boolean.FALSE;
        MutableStateFlow flagFlow = Flows.mutableStateFlow(falseValue);
        new ArrayList<>();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        this.isRefreshing = Flows.mutableStateFlow(falseValue);
        // totalSize stops its upstream as soon as the last subscriber leaves, because its timeout
        // is 0, and it starts from AnalysisDefaults.INITIAL.
        this.totalSize = Flows.stateIn(new FlowMapper(this.isRefreshing, 0), ViewModelKt.getViewModelScope(this), SharingStrategies.whileSubscribed(0L), AnalysisDefaults.INITIAL);
        ResolveSelectedIndex resolveSelectedIndex = new ResolveSelectedIndex(3, null);
        CombinedFlow combinedFlow = new CombinedFlow(this.selectedIndex, this.isRefreshing, resolveSelectedIndex);
        Flows.stateIn(Flows.mapLatest(flagFlow, new BooleanFlowLambda(0, null)), ViewModelKt.getViewModelScope(this), SharingStrategies.whileSubscribed(5000L), falseValue);
        // categories and items each run their own mapLatest over the same combined flow, so each
        // new index or refresh cancels any computation still in progress.
        MappedFlow categoriesFlow = Flows.mapLatest(combinedFlow, new ThresholdCheckLambda(null, this, 0));
        Dispatcher dispatcher = AppDispatchers.background;
        // The mapping runs on the background dispatcher, and each list starts out as EMPTY and
        // keeps running for 5 seconds after the last subscriber leaves.
        DispatchedFlow dispatchedFlow = Flows.flowOn(categoriesFlow, dispatcher);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        SharingStrategy sharingStrategy = SharingStrategies.whileSubscribed(5000L);
        AnalysisStorageList emptyList = AnalysisStorageList.EMPTY;
        this.categories = Flows.stateIn(dispatchedFlow, viewModelScope, sharingStrategy, emptyList);
        this.items = Flows.stateIn(Flows.flowOn(Flows.mapLatest(combinedFlow, new ThresholdCheckLambda(null, this, 1)), dispatcher), ViewModelKt.getViewModelScope(this),
                SharingStrategies.whileSubscribed(5000L), emptyList);
    }

    /**
     * The first call creates the repository under synchronized lazy initialisation, and later
     * calls get the same instance.
     */
    public static final FileRepository getStorageInfo(AnalysisStorageViewModel analysisStorageViewModel) {
        return (FileRepository) analysisStorageViewModel.storageLazy.getValue();
    }

    @Override
    public final CreationExtras2 getKoin() {
        return KoinContext.getKoin();
    }
}

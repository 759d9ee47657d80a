package com.zalvenor.kreplacement.ui.files;

import a7.EmptyList;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.f;
import com.ralterix.android.filemanager.model.FileItem;

import i0.CreationExtras2;

import app.analysis.AddFileToSelection;
import app.analysis.ClearFilterAt;
import app.analysis.ClearSelectionAt;
import app.analysis.RemoveSelectedItem;
import app.analysis.ResetSelectionAt;
import app.analysis.SelectCategoryJob;
import app.analysis.SelectFolderJob;
import app.analysis.SelectGroupJob;
import app.analysis.SelectedSizeCombiner;

import f9.RequestManagerProvider;

import java.util.List;

import o.Intrinsics;

import v7.AppDispatchers;
import v7.LazyKt;

import y7.FlowSource;
import y7.KoinScopeHelper;
import y7.MutableStateFlow;
import y7.ReadOnlyFlow;
import y7.RecordListLifecycleAction;

import z6.Lazy;
import z6.LazyThreadSafetyMode;

import z7.CombinedFlow;

import u1.LazyInitializer;

/**
 * Holds the edit mode selection state. The file lists and versions are exposed as state flows, and
 * the per-index selection flags are kept in selectedBits.
 */
public final class EditModeViewModel extends ViewModel implements RequestManagerProvider {
    public final Lazy injectedDependency = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 23));
    public final MutableStateFlow selectedFiles;
    public final MutableStateFlow allFiles;
    public final MutableStateFlow videoFiles;
    public final MutableStateFlow audioFiles;
    public final MutableStateFlow documentFiles;
    public final MutableStateFlow selectedList;
    /**
     * Counter raised each time a flag in selectedBits actually changes, so observers can react to
     * a new value.
     */
    public final MutableStateFlow selectionVersion;
    /**
     * Each increment reruns the count and size mappings below.
     */
    public final MutableStateFlow refreshTrigger;
    /**
     * Per-index selection flags. Indexes with no entry read as false.
     */
    public final SparseBooleanArray selectedBits;
    public final RecordListLifecycleAction selectedCountState;
    public final RecordListLifecycleAction selectedSizeState;
    public final ReadOnlyFlow readOnlySelectedList;

    public EditModeViewModel() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.selectedFiles = KoinScopeHelper.mutableStateFlow(emptyList);
        allFiles = KoinScopeHelper.mutableStateFlow(emptyList);
        videoFiles = KoinScopeHelper.mutableStateFlow(emptyList);
        audioFiles = KoinScopeHelper.mutableStateFlow(emptyList);
        documentFiles = KoinScopeHelper.mutableStateFlow(emptyList);
        selectedList = KoinScopeHelper.mutableStateFlow(emptyList);
        selectionVersion = KoinScopeHelper.mutableStateFlow(0);
        refreshTrigger = KoinScopeHelper.mutableStateFlow(0);
        selectedBits = new SparseBooleanArray(5);
        selectedBits.clear();
        // mapLatest cancels a computation still running when the trigger changes again, so only
        // the latest version produces a result. Both flows run on the IO dispatcher.
        CombinedFlow countFlow = KoinScopeHelper.mapLatest(refreshTrigger, new SelectedSizeCombiner(0, this, null));
        selectedCountState = KoinScopeHelper.flowOn(countFlow, AppDispatchers.io);
        selectedSizeState = KoinScopeHelper.flowOn(KoinScopeHelper.mapLatest(refreshTrigger, new SelectedSizeCombiner(1, this, null)), AppDispatchers.io);
        readOnlySelectedList = new ReadOnlyFlow(selectedList);
    }

    /**
     * Compare-and-set loop, so concurrent callers never lose an increment. For example, two calls
     * starting from 4 always end at 6.
     */
    public final void bumpRefreshVersion() {
        Object value;
        MutableStateFlow mutableStateFlow;
        int intValue;
        do {
            mutableStateFlow = this.refreshTrigger;
            value = mutableStateFlow.getValue();
            intValue = ((Number) value).intValue();
        } while (!mutableStateFlow.compareAndSet(value, intValue + 1));
    }

    /**
     * Does nothing when the flag already has the requested value. Otherwise it raises both
     * selectionVersion and refreshTrigger, each by one.
     */
    public static final void updateSelected(EditModeViewModel sharedViewModel, int index, boolean selected) {
        Object value;
        MutableStateFlow mutableStateFlow;
        int intValue;
        SparseBooleanArray sparseBooleanArray = sharedViewModel.selectedBits;
        if (sparseBooleanArray.get(index, false) != selected) {
            sparseBooleanArray.put(index, selected);
            do {
                mutableStateFlow = sharedViewModel.selectionVersion;
                value = mutableStateFlow.getValue();
                intValue = ((Number) value).intValue();
            } while (!mutableStateFlow.compareAndSet(value, intValue + 1));
            sharedViewModel.bumpRefreshVersion();
        }
    }

    @Override
    public final CreationExtras2 getDefaultViewModelCreationExtras() {
        return f.m();
    }

    public final void removeItem(FileItem childsGroup, int index) {
        Intrinsics.checkNotNullParameter(childsGroup, "entity");
        com.bumptech.glide.d_2.K(ViewModelKt.getViewModelScope(this), AppDispatchers.io, null, new AddFileToSelection(this, index, childsGroup, null), 2);
    }

    public final void addItem(FileItem fileItem, int index) {
        Intrinsics.checkNotNullParameter(fileItem, "entity");
        com.bumptech.glide.d_2.K(ViewModelKt.getViewModelScope(this), AppDispatchers.io, null, new RemoveSelectedItem(this, index, fileItem, null), 2);
    }

    /**
     * Unlike updateSelected, this does not raise any version, so the count and size flows are not
     * recomputed.
     */
    public final void setSelection(int index, boolean selected) {
        if (this.selectedBits.get(index, false) != selected) {
            this.selectedBits.put(index, selected);
        }
    }

    /**
     * If the flag at index is set, the clear job runs. Otherwise the select job runs with list.
     * The flag is read on the calling thread before the IO job starts.
     */
    public final void toggleCategory(int index, List list) {
        if (this.selectedBits.get(index, false)) {
            com.bumptech.glide.d_2.K(ViewModelKt.getViewModelScope(this), AppDispatchers.io, null, new ClearSelectionAt(index, this, null), 2);
        } else {
            com.bumptech.glide.d_2.K(ViewModelKt.getViewModelScope(this), AppDispatchers.io, null, new SelectCategoryJob(this, index, list, null), 2);
        }
    }

    public final void toggleGroup(int index, List list) {
        if (this.selectedBits.get(index, false)) {
            com.bumptech.glide.d_2.K(ViewModelKt.getViewModelScope(this), AppDispatchers.io, null, new ResetSelectionAt(index, this, null), 2);
        } else {
            com.bumptech.glide.d_2.K(ViewModelKt.getViewModelScope(this), AppDispatchers.io, null, new SelectGroupJob(this, index, list, null), 2);
        }
    }

    public final void toggleFolder(int index, List list) {
        if (this.selectedBits.get(index, false)) {
            com.bumptech.glide.d_2.K(ViewModelKt.getViewModelScope(this), AppDispatchers.io, null, new ClearFilterAt(index, this, null), 2);
        } else {
            com.bumptech.glide.d_2.K(ViewModelKt.getViewModelScope(this), AppDispatchers.io, null, new SelectFolderJob(this, index, list, null), 2);
        }
    }

    /**
     * Index 2 gives the video list and 3 the audio list. Index 1 and every other value give
     * allFiles.
     */
    public final FlowSource readOnlySelectionFlow(int index) {
        return index != 1 ? index != 2 ? index != 3 ? new ReadOnlyFlow(this.allFiles) : new ReadOnlyFlow(this.audioFiles) : new ReadOnlyFlow(this.videoFiles) : new ReadOnlyFlow(this.allFiles);
    }

    /**
     * Same index mapping as readOnlySelectionFlow, but it returns the mutable flow.
     */
    public final MutableStateFlow selectionFlow(int index) {
        return index != 1 ? index != 2 ? index != 3 ? this.allFiles : this.audioFiles : this.videoFiles : this.allFiles;
    }
}

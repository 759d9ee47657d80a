/*
 * Holds the selection state behind the file pickers as Kotlin state flows and counters, and runs
 * selection changes as coroutines on the IO dispatcher in the view model's scope. Per-type
 * selected sets, per-type file lists and a SparseBooleanArray of per-index selection bits are kept
 * here. The select and toggle methods either launch jobs that change this state or flip bits
 * directly. The count and size flows are derived from refreshTrigger, so it must be bumped after a
 * change for them to recompute. Many methods are alternative names that forward to select,
 * deselect or selectedFlow.
 */
package com.zalvenor.kreplacement.ui.files;

import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import com.ralterix.android.filemanager.model.FileItem;

import org.koin.core.Koin;

import app.analysis.AddFileToSelection;
import app.analysis.ClearFilterAt;
import app.analysis.ClearSelectionAt;
import app.analysis.RemoveSelectedItem;
import app.analysis.ResetSelectionAt;
import app.analysis.SelectCategoryJob;
import app.analysis.SelectFolderJob;
import app.analysis.SelectGroupJob;
import app.analysis.SelectedSizeCombiner;
import app.analysis.ToggleItemSelection;
import app.apk.ApkInfo;
import app.files.FileRepository;
import app.transfer.TransferManager;
import contacts.Contact;

import org.koin.core.component.KoinComponent;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


/**
 * Implements KoinComponent so that dependencies resolve through getKoin, which reads the global
 * Koin context.
 */
public final class EditModeViewModel extends ViewModel implements KoinComponent {
    /**
     * Resolved lazily from Koin on the first access to its value, not at construction.
     */
    public final Lazy injectedDependency = KoinJavaComponent.inject(FileRepository.class);
    /** The media-store files of each type, for the file lists. */
    public final Lazy fileRepository = injectedDependency;
    /** Where the pack step stores the outgoing list (RebuildListItems). */
    public final Lazy transferManager = KoinJavaComponent.inject(TransferManager.class);
    /**
     * The chosen items per type: 1 images, 2 videos, 3 audio (fileSelection1..3), 4 documents
     * (storageSelection), 0 apps (apkSelection) and contacts. selectedPaths holds the chosen
     * group titles.
     */
    public final MutableStateFlow<Set<FileItem>> fileSelection1 = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    public final MutableStateFlow<Set<FileItem>> fileSelection2 = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    public final MutableStateFlow<Set<FileItem>> fileSelection3 = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    public final MutableStateFlow<Set<FileItem>> storageSelection = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    public final MutableStateFlow<Set<ApkInfo>> apkSelection = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    public final MutableStateFlow<Set<Contact>> contactSelection = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    public final MutableStateFlow<Set<String>> selectedPaths = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    public final MutableStateFlow selectedFiles;
    public final MutableStateFlow allFiles;
    public final MutableStateFlow videoFiles;
    public final MutableStateFlow audioFiles;
    public final MutableStateFlow documentFiles;
    public final MutableStateFlow selectedList;
    /**
     * These two are counters rather than data: each increment gives a new distinct value, so
     * state-flow collectors see every change, which re-setting an equal value would not do.
     */
    public final MutableStateFlow selectionVersion;
    public final MutableStateFlow refreshTrigger;
    /**
     * Per-index flags; an index that was never put reads as false.
     */
    public final SparseBooleanArray selectedBits;
    /**
     * Both flows are derived from refreshTrigger by SelectedSizeCombiner, the count in mode 0 and
     * the size in mode 1.
     */
    public final Flow selectedCountState;
    public final Flow selectedSizeState;
    public final StateFlow readOnlySelectedList;
    /** The file list's bottom bar: stage is the selected count, activity the selected size text. */
    public final Flow<Object> stage;
    public final Flow<Object> activity;

    public EditModeViewModel() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.selectedFiles = StateFlowKt.MutableStateFlow(emptyList);
        allFiles = StateFlowKt.MutableStateFlow(emptyList);
        videoFiles = StateFlowKt.MutableStateFlow(emptyList);
        audioFiles = StateFlowKt.MutableStateFlow(emptyList);
        documentFiles = StateFlowKt.MutableStateFlow(emptyList);
        selectedList = StateFlowKt.MutableStateFlow(emptyList);
        selectionVersion = StateFlowKt.MutableStateFlow(0);
        refreshTrigger = StateFlowKt.MutableStateFlow(0);
        // Initial capacity 5; the array grows if more indexes are put.
        selectedBits = new SparseBooleanArray(5);
        selectedBits.clear();
        Flow countFlow = SelectedSizeCombiner.latest(refreshTrigger, new SelectedSizeCombiner(0, this));
        // flowOn runs the combiner's upstream work on the IO dispatcher, while collectors stay on
        // their own context.
        selectedCountState = FlowKt.flowOn(countFlow, Dispatchers.getIO());
        selectedSizeState = FlowKt.flowOn(SelectedSizeCombiner.latest(refreshTrigger, new SelectedSizeCombiner(1, this)), Dispatchers.getIO());
        readOnlySelectedList = FlowKt.asStateFlow(selectedList);
        stage = selectedCountState;
        activity = selectedSizeState;
    }

    /**
     * Increments refreshTrigger with a compare-and-set loop: if another thread changes the value
     * between the read and the set, the loop rereads and retries, so no increment is lost. For
     * example, from 4 it sets 5, which differs from the old value and so reaches collectors.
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
     * Changes a bit only when it differs. An unchanged value leaves both counters alone; a change
     * bumps selectionVersion with the same retry loop and then refreshTrigger.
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
    public final Koin getKoin() {
        // Koin must already be started, since this reads the single globally registered instance.
        return GlobalContext.INSTANCE.get();
    }

    public final void removeItem(FileItem childsGroup, int index) {
        Intrinsics.checkNotNullParameter(childsGroup, "entity");
        // Returns at once; the removal runs later in a coroutine on the IO dispatcher and is
        // cancelled along with the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveSelectedItem(this, index, childsGroup, null));
    }

    public final void addItem(FileItem fileItem, int index) {
        Intrinsics.checkNotNullParameter(fileItem, "entity");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddFileToSelection(this, index, fileItem, null));
    }

    /**
     * Unlike updateSelected, this bumps neither selectionVersion nor refreshTrigger, so it does
     * not by itself make the counts recompute.
     */
    public final void setSelection(int index, boolean selected) {
        if (this.selectedBits.get(index, false) != selected) {
            this.selectedBits.put(index, selected);
        }
    }

    public final void toggleCategory(int index, List list) {
        // The bit is read now, on the caller's thread: a set bit launches the clear job and a
        // clear bit launches the select job with list. This method does not change the bit itself.
        if (this.selectedBits.get(index, false)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearSelectionAt(index, this, null));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SelectCategoryJob(this, index, list, null));
        }
    }

    public final void toggleGroup(int index, List list) {
        // Follows the same pattern as toggleCategory, using the group jobs.
        if (this.selectedBits.get(index, false)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResetSelectionAt(index, this, null));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SelectGroupJob(this, index, list, null));
        }
    }

    public final void toggleFolder(int index, List list) {
        // Follows the same pattern as toggleCategory, using the folder jobs.
        if (this.selectedBits.get(index, false)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearFilterAt(index, this, null));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SelectFolderJob(this, index, list, null));
        }
    }

    public final StateFlow readOnlySelectionFlow(int index) {
        // Index 2 gives videoFiles and 3 gives audioFiles; 1 and every other index give allFiles,
        // as a read-only view.
        return index != 1 ? index != 2 ? index != 3 ? FlowKt.asStateFlow(this.allFiles) : FlowKt.asStateFlow(this.audioFiles) : FlowKt.asStateFlow(this.videoFiles) : FlowKt.asStateFlow(this.allFiles);
    }

    public final MutableStateFlow selectionFlow(int index) {
        // Uses the same mapping as readOnlySelectionFlow but returns the writable flow.
        return index != 1 ? index != 2 ? index != 3 ? this.allFiles : this.audioFiles : this.videoFiles : this.allFiles;
    }

    /** The chosen files of a type (see fileSelection1); other types share storageSelection. */
    public final MutableStateFlow<Set<FileItem>> selectionFor(int type) {
        return type == 1 ? fileSelection1 : type == 2 ? fileSelection2 : type == 3 ? fileSelection3 : storageSelection;
    }

    public final MutableStateFlow<Set<FileItem>> selectedFlow(int type) {
        return selectionFor(type);
    }

    /** Recomputes the selected count and size. */
    public final void refresh() {
        bumpRefreshVersion();
    }

    public final void select(FileItem fileItem, int type) {
        addItem(fileItem, type);
    }

    /** The pickers' names for select and deselect. */
    public final void addSelected(FileItem fileItem, int type) {
        select(fileItem, type);
    }

    public final void removeSelected(FileItem fileItem, int type) {
        deselect(fileItem, type);
    }

    public final void deselect(FileItem fileItem, int type) {
        removeItem(fileItem, type);
    }

    /**
     * Chooses (selected) or drops every file of the group titled title, and marks the title.
     */
    public final void selectGroup(String title, Map<String, List<FileItem>> groups, int type, boolean selected) {
        // A title missing from groups still gets its title job, so the title mark changes even
        // when there are no files.
        List<FileItem> files = groups.get(title);
        if (files != null) {
            // The two jobs are launched separately, so neither waits for the other to finish.
            launch(new SelectGroupJob(this, type, files, selected));
        }
        launch(new ToggleItemSelection(this, title, selected, null));
    }

    /** Chooses every file of every group, or clears the type's choice when all are chosen. */
    public final void selectAll(Map<String, List<FileItem>> groups, int type) {
        // The direction is fixed once before the loop, so every group moves the same way; with two
        // groups both fully chosen, select is false and both are dropped. The jobs finish later,
        // so isAllSelected called right afterwards may still see the old sets.
        boolean select = !isAllSelected(groups, type);
        for (String title : groups.keySet()) {
            selectGroup(title, groups, type, select);
        }
    }

    public final boolean isAllSelected(Map<String, List<FileItem>> groups, int type) {
        // Reads the current set as it stands; changes from jobs still running are not reflected.
        Set<FileItem> chosen = selectionFor(type).getValue();
        for (List<FileItem> files : groups.values()) {
            // A group with an empty list passes, since any set contains all of an empty list.
            if (!chosen.containsAll(files)) {
                return false;
            }
        }
        // An empty map gives false.
        return !groups.isEmpty();
    }

    /** The media picker's names for select and deselect. */
    public final void selectItem(FileItem fileItem, int type) {
        select(fileItem, type);
    }

    public final void deselectItem(FileItem fileItem, int type) {
        deselect(fileItem, type);
    }

    /** Whether the shown picker (the tab that reported last through setAllSelected) has all its files chosen. */
    public final MutableStateFlow<Boolean> isAllCurrentTabSelected = StateFlowKt.MutableStateFlow(false);

    public final void setAllSelected(int type, boolean allSelected) {
        // Writes the bit without bumping refreshTrigger and overwrites the shared flag, so the
        // last tab to report decides its value.
        setSelection(type, allSelected);
        isAllCurrentTabSelected.setValue(allSelected);
    }

    /** The image picker's name for selectedFlow (SelectionGroupSyncer). */
    public final MutableStateFlow<Set<FileItem>> getSelectedItemsFlow(int type) {
        return selectedFlow(type);
    }

    private void launch(Function2 block) {
        // Shared launcher for the group and title jobs: IO dispatcher, view model scope, default
        // start.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }
}

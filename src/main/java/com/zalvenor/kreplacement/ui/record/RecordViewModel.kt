/*
 * Keeps the record screens' state as flows: the database record list, one selection set and one
 * select-all flag per tab, one-shot select-all requests, and select mode. Many members are aliases
 * under the names different callers use; for example, selectionFlow, tabRecords,
 * selectedRecords(tab) and selectedFor all return the same set for a tab. Changes to the database
 * or the selection run as recordui coroutines in viewModelScope and stop when the view model is
 * cleared.
 */
package com.zalvenor.kreplacement.ui.record

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralterix.android.repository.db.entity.RecordEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import record.RecordDaoProvider
import recordui.ClearCacheCoroutine
import recordui.ClearRecordsAndNotify
import recordui.ClearSelectionJob

/**
 * State of the transfer-record screens, shared by the record tab and its two pages (tab 0: sent,
 * tab 1: received): the records from the database, select mode, and per tab the selected records
 * and whether all of them are selected.
 */
class RecordViewModel : ViewModel() {

    private val daoProvider = RecordDaoProvider()

    /** All records, newest first; each page keeps its own side. */
    val recordList: Flow<List<RecordEntity>> by lazy { daoProvider.getDao().getAllRecords() }

    /** Selected records of tab 0 (sent) and tab 1 (received). */
    @JvmField
    val sentSourceFlow = MutableStateFlow<Set<RecordEntity>>(emptySet())

    @JvmField
    val receivedSourceFlow = MutableStateFlow<Set<RecordEntity>>(emptySet())

    /** Whether every record of tab 0 / tab 1 is selected. */
    @JvmField
    val sentSelectAll = MutableStateFlow(false)

    @JvmField
    val receivedSelectAll = MutableStateFlow(false)

    /** A true value asks the page of tab 0 / tab 1 to select all its records. */
    val sentTypeFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * extraBufferCapacity 1 lets selectAll use tryEmit without suspending. A request made while no
     * page is collecting is lost.
     */
    val receivedTypeFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * The single source for select mode; flowMapper, recordCountFlow and getObservedRecords all
     * expose it read-only.
     */
    private val selectMode = MutableStateFlow(false)

    /** Select (edit) mode, read by the tab's bars and by the pages' rows. */
    val flowMapper: Flow<Boolean> get() = selectMode

    val recordCountFlow: Flow<Boolean> get() = selectMode

    /** The enabled state that recordui.EmitEnabledCoroutine emits. */
    val enabled = MutableSharedFlow<Boolean>()

    /** Emits whenever a tab's select-all flag changes; the flags are then read from selectedMap. */
    val items: Flow<Any?> = combine(sentSelectAll, receivedSelectAll) { sent, received -> sent to received }

    @JvmField
    val selectedMap = SelectAllMap()

    /**
     * A LinkedHashSet keeps records in the order they were added. This is a separate set from the
     * per-tab flows that selectedRecords(tab) returns.
     */
    @JvmField
    val selectedRecords: MutableSet<RecordEntity> = LinkedHashSet()

    inner class SelectAllMap {
        // Tabs other than 0 and 1 return the caller's default, so get(2, true) is true.
        fun get(tab: Int, default: Boolean): Boolean = when (tab) {
            0 -> sentSelectAll.value
            1 -> receivedSelectAll.value
            else -> default
        }
    }

    fun recordDaoProvider(): RecordDaoProvider = daoProvider

    /**
     * Any tab other than 0, not only 1, maps to the received set.
     */
    fun selectionFlow(tab: Int): MutableStateFlow<Set<RecordEntity>> =
        if (tab == 0) sentSourceFlow else receivedSourceFlow

    fun tabRecords(tab: Int): MutableStateFlow<Set<RecordEntity>> = selectionFlow(tab)

    fun selectedRecords(tab: Int): MutableStateFlow<Set<RecordEntity>> = selectionFlow(tab)

    /**
     * As in selectionFlow, any tab but 0 sets the received flag. Each change makes items emit a
     * new pair.
     */
    fun setSelectAll(tab: Int, selected: Boolean) {
        (if (tab == 0) sentSelectAll else receivedSelectAll).value = selected
    }

    fun setAllSelected(tab: Int, selected: Boolean) = setSelectAll(tab, selected)

    /**
     * Any tab but 0 sends the request to the received page.
     */
    fun selectAll(tab: Int) {
        (if (tab == 0) sentTypeFlow else receivedTypeFlow).tryEmit(true)
    }

    fun setSelectMode(enabled: Boolean) {
        selectMode.value = enabled
    }

    fun setEditMode(enabled: Boolean) = setSelectMode(enabled)

    fun cancelEdit() = clearSelection()

    /**
     * The clearing runs in ClearSelectionJob, which is launched without waiting, so the selection
     * may not be empty yet when this returns.
     */
    fun clearSelection() {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = ClearSelectionJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** RecordListActivity's names: its 编辑 button (select mode on), the page's selection, the deletes. */
    fun setSelectAll(enabled: Boolean) = setSelectMode(enabled)

    fun selectedFor(tab: Int): MutableStateFlow<Set<RecordEntity>> = selectionFlow(tab)

    /**
     * The argument order differs from clearRecordsAndNotify: the callback comes first and the tab
     * second.
     */
    fun deleteRecords(onComplete: () -> Unit, tab: Int) = clearRecordsAndNotify(onComplete, tab)

    /**
     * The context and the callback swap places when passed on to clearCache.
     */
    fun deleteRecordsAndFiles(onFinished: () -> Unit, context: Context) = clearCache(context, onFinished)

    /** What RecordListActivity's observers collect: the select-all flags (as items) and select mode. */
    fun getSourceRecords(): Flow<Any?> = items

    fun getObservedRecords(): Flow<Boolean> = selectMode

    /**
     * Returns at once; the tab and onComplete are handed to ClearRecordsAndNotify, which runs in
     * viewModelScope.
     */
    fun clearRecordsAndNotify(onComplete: () -> Unit, tab: Int) {
        viewModelScope.launch { ClearRecordsAndNotify(onComplete, this@RecordViewModel, tab) }
    }

    /**
     * ClearCacheCoroutine runs in viewModelScope, so it stops if the view model is cleared first.
     */
    fun clearCache(context: Context, onFinished: () -> Unit) {
        viewModelScope.launch { ClearCacheCoroutine(this@RecordViewModel, onFinished, context) }
    }
}

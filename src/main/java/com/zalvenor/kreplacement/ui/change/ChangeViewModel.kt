/*
 * Pickers write their choice into the app, contact and four file set flows, often under the alias
 * names. The summary collects the four transformLatest flows. Any new set, or any bump of
 * updateCount, makes changes emit the current count, which reruns ChangeSummaryLambda in each
 * summary flow with that flow's number. After loadFileCategories returns, the init coroutine bumps
 * the count so the summary recomputes.
 */
package com.zalvenor.kreplacement.ui.change

import android.content.Context
import android.util.SparseBooleanArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apk.ApkInfo
import app.apk.AppFinder
import app.apk.ContentItem
import app.change.ChangeSummaryLambda
import app.change.ChangeViewModelDelayedReset
import app.change.loadFileCategories
import app.filecache.FileTypeItem
import app.files.FileRepository
import app.media.FileCategoryType
import app.transfer.TransferManager
import com.ralterix.android.filemanager.model.FileItem
import contacts.Contact
import contacts.ContactLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The old phone's choice (shared by the summary and the pickers of OldDeviceActivity): the six
 * categories found on the phone (0 apps, 1 images, 2 videos, 3 audio, 4 documents, 5 contacts) and
 * the chosen apps, files of tabs 1 to 4 and contacts. The summary reads its rows, count and size
 * from the flows below; loading starts with the view model.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChangeViewModel : ViewModel(), KoinComponent {
    @JvmField val appFinder: Lazy<AppFinder> = inject()
    @JvmField val contactLoader: Lazy<ContactLoader> = inject()
    @JvmField val transferState: Lazy<TransferManager> = inject()

    /**
     * These are plain collections, not flows, so changes to them reach the summary only when
     * notifySelectionChanged bumps the count.
     */
    @JvmField val fileTypes = ArrayList<FileTypeItem>()
    @JvmField val appGroupMap = HashMap<String, ArrayList<ContentItem>>()
    /**
     * Keyed by tab and written by applyCheck. A tab never put reads as false.
     */
    @JvmField val checkedStates = SparseBooleanArray()

    @JvmField val apkState = MutableStateFlow<Set<ApkInfo>>(emptySet())
    @JvmField val contactState = MutableStateFlow<Set<Contact>>(emptySet())
    /**
     * The index is tab minus one, so tab 1 (images) is slot 0 and tab 4 (documents) is slot 3.
     */
    private val fileStates = Array(4) { MutableStateFlow<Set<FileItem>>(emptySet()) }
    // the names the pickers write the choice under
    @JvmField val apkFlow = apkState
    @JvmField val selectedApps = apkState
    @JvmField val contactFlow = contactState
    @JvmField val selectedContacts = contactState

    /**
     * StateFlow skips a value equal to its current one. Adding one guarantees each bump is
     * emitted, while writing an equal set to a choice flow emits nothing.
     */
    @JvmField val updateCount = MutableStateFlow(0)
    @JvmField val emptyState = MutableStateFlow(false)
    @JvmField val timedOut = MutableStateFlow(false)
    /** The app list grouped by initial (GroupItem headers and ContentItem rows) for the app picker. */
    @JvmField val appList = MutableStateFlow<List<Any>>(emptyList())
    private val mediaLists = Array(4) { MutableStateFlow<List<FileItem>>(emptyList()) }

    /**
     * State flows hold a value at once, so combine emits right away. Only the count passes on; the
     * sets and the inner array are dropped. For example, with the count at 3, a picker setting a
     * new apkState makes changes emit 3 again.
     */
    private val changes: Flow<Int> = combine(
        updateCount, apkState, contactState, combine(fileStates.toList()) { it }
    ) { count, _, _, _ -> count }

    /**
     * transformLatest cancels the running lambda when a new count arrives, so only work for the
     * latest choice finishes. Each flow passes its own first argument, 0 to 3.
     */
    @JvmField val groupFlow: Flow<Any> = changes.transformLatest(ChangeSummaryLambda(0, this))
    @JvmField val listFlow: Flow<Any> = changes.transformLatest(ChangeSummaryLambda(1, this))
    @JvmField val selectedIds: Flow<Any> = changes.transformLatest(ChangeSummaryLambda(2, this))
    @JvmField val sizeFlow: Flow<Any> = changes.transformLatest(ChangeSummaryLambda(3, this))
    @JvmField val state: MutableStateFlow<Boolean> = emptyState

    /**
     * The first launch loads on IO and bumps the count only after loading returns. viewModelScope
     * cancels both launches when the view model is cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadFileCategories()
            notifySelectionChanged()
        }
        viewModelScope.launch { ChangeViewModelDelayedReset(this@ChangeViewModel) }
    }

    /** The chosen files of tab 1 (images), 2 (videos), 3 (audio) or 4 (documents). */
    fun stateFor(tab: Int): MutableStateFlow<Set<FileItem>> = fileStates[tab - 1]

    /** The chosen files of a tab, as the pickers read (getMediaList) and write (flowForTab) them. */
    fun getMediaList(tab: Int): MutableStateFlow<Set<FileItem>> = stateFor(tab)

    fun flowForTab(tab: Int): MutableStateFlow<Set<FileItem>> = stateFor(tab)

    /** All files found for tab 1 (images), 2 (videos), 3 (audio) or 4 (documents). */
    fun mediaList(tab: Int): MutableStateFlow<List<FileItem>> = mediaLists[tab - 1]

    fun fileRepository(): FileRepository = getKoin().get(FileRepository::class)

    /**
     * Turns a Java Class into the Kotlin class Koin looks up, so Java callers can fetch any bound
     * type.
     */
    fun <T : Any> get(type: Class<T>): T = getKoin().get(type.kotlin)

    /** The files of one folder of a category (1 images, 2 videos, 3 audio, else documents). */
    suspend fun loadFiles(type: Int, path: String?): List<FileItem> = withContext(Dispatchers.IO) {
        // Type 0, 4 or any other value falls to documents. The query runs on the IO dispatcher, so
        // the caller's thread stays free.
        val category = when (type) {
            1 -> FileCategoryType.IMAGE
            2 -> FileCategoryType.VIDEO
            3 -> FileCategoryType.AUDIO
            else -> FileCategoryType.DOCUMENT
        }
        fileRepository().queryFiles(category, path)
    }

    /** Marks a summary row checked or not and tells the summary to recount. */
    fun applyCheck(tab: Int, checked: Boolean, programmatic: Boolean) {
        // put overwrites the tab's earlier value, and the recount follows even when the value did
        // not change.
        checkedStates.put(tab, checked)
        notifySelectionChanged()
    }

    /** Whether a picker's whole list is chosen (0 apps, 4 contacts), as the picker last showed it. */
    @JvmField val allSelected = SparseBooleanArray()

    /**
     * Only stores the flag. No recount is triggered, so the summary flows do not rerun on this
     * call.
     */
    fun setAllSelected(tab: Int, all: Boolean) {
        allSelected.put(tab, all)
    }

    fun updateTab(tab: Int, checked: Boolean, programmatic: Boolean) = applyCheck(tab, checked, programmatic)

    fun onReset() {
        notifySelectionChanged()
    }

    fun notifySelectionChanged() {
        updateCount.value = updateCount.value + 1
    }

    companion object {
        /**
         * Gives the size of the chosen set for tab 1 to 4. It is static so Java can call it
         * directly.
         */
        @JvmStatic
        fun countSelected(viewModel: ChangeViewModel, tab: Int): Int = viewModel.stateFor(tab).value.size
    }
}

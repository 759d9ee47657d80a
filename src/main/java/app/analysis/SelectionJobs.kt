/*
 * Coroutine bodies that edit EditModeViewModel's file selections, one for each type. Each job
 * changes the selection StateFlow that selectionFor returns and may set the type's mark through
 * setSelection. Every job ends with refresh, so the count and size follow the change.
 * SelectListJob and ClearListJob hold all the logic; the subclasses only fix the selected flag and
 * drop the continuation.
 */
package app.analysis

import com.ralterix.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/*
 * The selection jobs EditModeViewModel launches on its IO scope. Java builds them with a trailing
 * continuation argument (null), which the secondary constructors accept.
 */

/** Adds one file to the chosen files of its type, then refreshes the count and size. */
class AddFileToSelection(
    private val viewModel: EditModeViewModel,
    private val type: Int,
    private val item: FileItem
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditModeViewModel, type: Int, item: FileItem, continuation: Continuation<*>?) :
        this(viewModel, type, item)

    override suspend fun invoke(scope: CoroutineScope) {
        // update retries until compareAndSet succeeds. Adding a file that is already chosen leaves
        // the set's contents unchanged.
        viewModel.selectionFor(type).update { it + item }
        viewModel.refresh()
    }
}

/** Chooses (or, with selected false, drops) all files of a list for one type and marks index. */
open class SelectListJob(
    private val viewModel: EditModeViewModel,
    private val index: Int,
    private val files: List<FileItem>,
    private val selected: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Adding a list to a set keeps one copy of each file: choosing [a, b] over {a} gives {a,
        // b}, and dropping [a, b] from {a, c} gives {c}.
        viewModel.selectionFor(index).update { if (selected) it + files else it - files.toSet() }
        // The mark is set after the set has changed, and refresh comes last so that it reads both.
        viewModel.setSelection(index, selected)
        viewModel.refresh()
    }
}

/**
 * SelectCategoryJob and SelectFolderJob differ only in name: both always pass selected = true.
 */
class SelectCategoryJob(viewModel: EditModeViewModel, index: Int, files: List<FileItem>, continuation: Continuation<*>?) :
    SelectListJob(viewModel, index, files, true)

class SelectFolderJob(viewModel: EditModeViewModel, index: Int, files: List<FileItem>, continuation: Continuation<*>?) :
    SelectListJob(viewModel, index, files, true)

/**
 * Only SelectGroupJob lets the caller choose selected. Its continuation constructor always
 * selects.
 */
class SelectGroupJob(viewModel: EditModeViewModel, index: Int, files: List<FileItem>, selected: Boolean) :
    SelectListJob(viewModel, index, files, selected) {
    constructor(viewModel: EditModeViewModel, index: Int, files: List<FileItem>, continuation: Continuation<*>?) :
        this(viewModel, index, files, true)
}

/** Drops every chosen file of one type and clears its mark. */
open class ClearListJob(private val index: Int, private val viewModel: EditModeViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A plain assignment: the set ends empty whatever it held before, and an empty set stays
        // empty.
        viewModel.selectionFor(index).value = emptySet()
        // Clears the type's mark to match the selection, which is now empty.
        viewModel.setSelection(index, false)
        viewModel.refresh()
    }
}

/**
 * ClearSelectionAt, ResetSelectionAt and ClearFilterAt all run the same ClearListJob body.
 */
class ClearSelectionAt(index: Int, viewModel: EditModeViewModel, continuation: Continuation<*>?) :
    ClearListJob(index, viewModel)

class ResetSelectionAt(index: Int, viewModel: EditModeViewModel, continuation: Continuation<*>?) :
    ClearListJob(index, viewModel)

class ClearFilterAt(index: Int, viewModel: EditModeViewModel, continuation: Continuation<*>?) :
    ClearListJob(index, viewModel)

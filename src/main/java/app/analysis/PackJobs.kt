package app.analysis

import android.content.Context
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs the pack body RebuildListItems: the chosen items into TransferManager's list, then onDone. */
@Suppress("UNCHECKED_CAST")
suspend fun rebuildListItems(viewModel: EditModeViewModel, onDone: () -> Any?, context: Context) = coroutineScope {
    (RebuildListItems(viewModel, onDone, context, null) as suspend (CoroutineScope) -> Any?).invoke(this)
}

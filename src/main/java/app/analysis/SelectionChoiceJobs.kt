/*
 * Two coroutine bodies, one for each picker kind. Each adds its row to the matching selection
 * StateFlow of EditModeViewModel and then calls refresh. The continuation argument is accepted but
 * not kept.
 */
package app.analysis

import app.apk.ApkInfo
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import contacts.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The app and contact pickers' row ticks (app.ui.CheckChangeListener kinds 0-2): add the row's app
 * or contact to the activity's choice (EditModeViewModel.apkSelection / contactSelection); the
 * unticks are RemoveSelectedAudio / RemoveSelectedDocument. Both count in the file list's bottom
 * bar, so the jobs refresh it (as AddFileToSelection does).
 */
class AddAppToSelection(private val viewModel: EditModeViewModel, private val app: ApkInfo, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // update retries its lambda until compareAndSet succeeds, so a change made at the same
        // time is not lost. Adding an app that is already chosen leaves the set's contents
        // unchanged.
        viewModel.apkSelection.update { it + app }
        // refresh comes after the update so the recount sees the new app.
        viewModel.refresh()
    }
}

class AddContactToSelection(private val viewModel: EditModeViewModel, private val contact: Contact, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Works the same way as the app job, but on the contact set.
        viewModel.contactSelection.update { it + contact }
        viewModel.refresh()
    }
}

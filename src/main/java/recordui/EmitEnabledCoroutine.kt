package recordui

import com.zalvenor.kreplacement.ui.record.RecordViewModel

/**
 * Emits the enabled state into [RecordViewModel.enabled].
 */
suspend fun EmitEnabledCoroutine(
    viewModel: RecordViewModel,
    enabled: Boolean
) {
    // emit is a suspending call, so it needs a coroutine.
    viewModel.enabled.emit(enabled)
}

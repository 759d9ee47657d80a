package app.transfer2

import app.change.LaunchNoOpJob
import kotlinx.coroutines.CoroutineScope

/**
 * TransferFragment's job on each start at CREATED (TransferFragmentCollector): the no-op launcher
 * built with arity [arity] and run in the repeat scope. NoOpLauncher / NoOpCollector here are the
 * same pair as app.change's LaunchNoOpJob / NoOpJob, which ChangeFragment runs; this uses that copy.
 */
suspend fun CoroutineScope.collectTransferFragment(arity: Int) =
    (LaunchNoOpJob(arity, null) as suspend CoroutineScope.() -> Unit).invoke(this)

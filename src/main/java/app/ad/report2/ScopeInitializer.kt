/*
 * Each call gives the process lifecycle's scope, which lasts as long as the process and dispatches
 * on the main thread.
 */
package app.ad.report2

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Makes the reporter's shared scope: the process lifecycle's scope. */
object ScopeInitializer : () -> LifecycleCoroutineScope {
    override fun invoke(): LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
}

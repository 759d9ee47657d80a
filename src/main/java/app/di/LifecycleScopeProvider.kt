/*
 * Supplies the lifecycleScope of ProcessLifecycleOwner, which ModuleDefinition registers as the
 * singleton CoroutineScope, so coroutines launched in it follow the whole app process.
 */
package app.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LifecycleScopeProvider : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return ProcessLifecycleOwner.get().lifecycleScope
    }

    companion object {
        val instance: LifecycleScopeProvider = LifecycleScopeProvider()
    }
}

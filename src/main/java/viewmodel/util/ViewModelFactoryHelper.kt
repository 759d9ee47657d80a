/*
 * Obtains a view model of class d from viewModelStore through a Koin factory bound to scope,
 * passing extras to the provider.
 */
package viewmodel.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

internal object ViewModelFactoryHelper {


    fun createViewModel(
        d: KClass<out ViewModel>,
        viewModelStore: ViewModelStore,
       extras: CreationExtras,
        scope: Scope
    ): ViewModel {
        // The two nulls leave the factory without a qualifier or parameters.
        val factory = KoinViewModelFactory(
            d, scope, null, null
        )
        return run {
            val viewModelClass = d.java
            val viewModelProvider: ViewModelProvider = ViewModelProvider(
                viewModelStore, factory, extras
            )
            // Only view models of a non-root scope are stored under a key
            val qualifierStr =
                if (!scope.isRoot) "" + scope.id else null
                    ?: return viewModelProvider.get(viewModelClass)
            // Reached only for a non-root scope, because the elvis above binds to the else branch
            // alone and returns with the default key for a root scope; a scope with id abc is
            // stored under key abc, so each scope keeps its own instance.
            return viewModelProvider[qualifierStr, viewModelClass]
        }
    }

}

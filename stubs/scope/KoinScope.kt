// Stand-in: Koin's Scope internals (callbacks, source link, closed flag, registries are internal in
// koin-core 3.5.3). Only the members that app/task/DialogCallback's library branch (scope close) reads.
package scope

import org.koin.core.logger.Logger

class KoinScope(val id: String, val koin: Koin) {
    val callbacks = ArrayList<Callback>()
    var source: KoinScope? = null
    var closed = false

    class Callback(val owner: Any?)

    class Koin(val logger: Logger) {
        val scopeRegistry = ScopeRegistry(this)
        val instanceRegistry = InstanceRegistry()
    }

    class ScopeRegistry(val koin: Koin) {
        val scopes = HashMap<String, KoinScope>()
    }

    class InstanceRegistry {
        val instances = HashMap<String, Any>()
    }

    /** A scoped definition's instances, one per scope id. */
    class ScopedInstances {
        val values = HashMap<String, Any>()

        fun drop(scope: KoinScope) {
            values.remove(scope.id)
        }
    }
}

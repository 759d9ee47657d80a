package app.analysis

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapper(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 0 to 2 map through BooleanMapCollector; every other kind passes values on as
            // they are.
            0, 1, 2 -> upstream.collect(BooleanMapCollector(collector, kind))
            else -> upstream.collect(collector)
        }
    }
}

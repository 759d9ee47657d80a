/*
 * With kind 0, casts the result to Boolean and emits it through a one-value flow; any other kind
 * casts it to Throwable and emits errorResultOf of it.
 */
package app.analysis

import app.result.errorResultOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class BooleanFlowLambda(private val kind: Int) : suspend (FlowCollector<Any>, Any) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any>, result: Any) {
        if (kind == 0) {
            collector.emitAll(flowOf(result as Boolean))
        } else {
            collector.emit(errorResultOf(result as Throwable))
        }
    }
}

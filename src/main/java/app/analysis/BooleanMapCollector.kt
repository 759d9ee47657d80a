/*
 * Wraps a downstream collector and maps each value by kind: 0 wraps a Boolean in
 * GrantedPermissionState, 1 forwards the Boolean, and other kinds drop nulls.
 */
package app.analysis

import kotlinx.coroutines.flow.FlowCollector

class BooleanMapCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> downstream.emit(GrantedPermissionState(value as Boolean))
            1 -> downstream.emit(value as Boolean)
            else -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}

/*
 * Flow collector that writes each emitted value, cast to Boolean, into a shared Ref.BooleanRef, so
 * the caller can read the last value once collect returns.
 */
package notifications.settings

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Stores every collected Boolean into the given ref.
class BooleanFlowCollector(
    private val target: Ref.BooleanRef,
    private val index: Int,
) : FlowCollector<Any?> {
    /**
     * Every index branch casts and stores in the same way; a null or non-Boolean emission throws
     * before the ref is touched, so the ref keeps its previous value.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val v = value as Boolean
                target.element = v
            }
            1 -> {
                val v = value as Boolean
                target.element = v
            }
            2 -> {
                val v = value as Boolean
                target.element = v
            }
            3 -> {
                val v = value as Boolean
                target.element = v
            }
            4 -> {
                val v = value as Boolean
                target.element = v
            }
            5 -> {
                val v = value as Boolean
                target.element = v
            }
            else -> {
                val v = value as Boolean
                target.element = v
            }
        }
    }
}

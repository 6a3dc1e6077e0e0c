/*
 * Routes values from one flow into a TargetStore, with kind picking the reaction. Kinds 0 and 1
 * expect Unit: unless the store is Loading, they call cancel() and then send
 * TargetsFilterClearAction. Any other kind expects a target id String and sends ModelLoadedEvent
 * only when that id equals the store's own target id.
 */
package app.targets2

import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val owner: TargetStore,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val unit = value as Unit
                // A signal that arrives while the state is Loading is dropped, not kept for later.
                if (owner.state.value !is Loading) {
                    with(owner) {
                        cancel()
                        sendIntent(TargetsFilterClearAction)
                    }
                }
            }
            1 -> {
                val unit = value as Unit
                if (owner.state.value !is Loading) {
                    with(owner) {
                        cancel()
                        sendIntent(TargetsFilterClearAction)
                    }
                }
            }
            else -> {
                val targetId = value as String
                if (owner.state.value !is Loading) {
                    with(owner) {
                        if (parameters.targetModel.id == targetId) {
                            sendEvent(ModelLoadedEvent())
                        }
                    }
                }
            }
        }
    }
}

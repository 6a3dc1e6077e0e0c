/*
 * Cold flow: each collection calls repository.getTarget once and emits the result.
 */
package app.base

import kotlinx.coroutines.flow.flow

fun GetTargetFlow(
    action: GetTargetAction,
    query: TargetIdQuery
) =
    flow {
        emit(
            action.repository.getTarget(
                targetId = query.targetId
            )
        )
    }

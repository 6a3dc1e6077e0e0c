package app.base

import api.model.target.TargetIdParametersApiModel
import kotlinx.coroutines.flow.flow

/**
 * Emits Unit only after the target is deleted on the server (v1/target/delete). If the call throws, nothing is emitted.
 */
fun LoadTargetFlow(
    action: LoadTargetAction,
    params: TargetIdParams
) =
    flow {
        action.repository.api.deleteTarget(
            parameters = TargetIdParametersApiModel(
                targetId = params.targetId
            )
        )
        emit(Unit)
    }

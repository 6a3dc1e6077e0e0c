package app.base

import api.model.target.TargetIdParametersApiModel
import kotlinx.coroutines.flow.flow

/**
 * Emits Unit only after loadTarget returns. If the call throws, nothing is emitted.
 */
fun LoadTargetFlow(
    action: LoadTargetAction,
    params: TargetIdParams
) =
    flow {
        action.repository.api.loadTarget(
            parameters = TargetIdParametersApiModel(
                targetId = params.targetId
            )
        )
        emit(Unit)
    }

/*
 * Passes the target type, the id and the four per-kind disabled id lists straight to the
 * repository's saveSettings. It emits Unit once that save returns.
 */
package app.targetsetting

import kotlinx.coroutines.flow.FlowCollector

class UpdateTargetSettingFlow(
    private val useCase: UpdateTargetSettingUseCase,
    private val params: TargetSettingUpdateParams,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val type = params.type
        val targetId = params.targetId
        val actionSettingDisabledIdList = params.actionSettingDisabledIdList
        val friendSettingDisabledIdList = params.friendSettingDisabledIdList
        val groupSettingDisabledIdList = params.groupSettingDisabledIdList
        val storySettingDisabledIdList = params.storySettingDisabledIdList

        // Null lists are forwarded as null, so the repository alone decides how a missing kind
        // differs from an empty one. The target id goes in as targetIdApiModel.
        useCase.repository.saveSettings(
            type = type,
            targetIdApiModel = targetId,
            actionIds = actionSettingDisabledIdList,
            friendIds = friendSettingDisabledIdList,
            groupIds = groupSettingDisabledIdList,
            storyIds = storySettingDisabledIdList
        )
        collector.emit(Unit)
    }
}

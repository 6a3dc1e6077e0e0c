package app.targetsetting

import app.targetsettings.fromApiFriendSetting
import app.targetsettings.fromApiGroupSetting
import app.targetsettings.parseActionTargetSettingId
import app.targetsettings.toStoryTargetSettingId
import kotlinx.coroutines.flow.FlowCollector

class UpdateTargetSettingFlow(
    private val useCase: UpdateTargetSettingUseCase,
    private val params: TargetSettingUpdateParams,
) {
    /**
     * All four lists are forwarded exactly as given; a null is never replaced by an empty list.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val type = params.type
        val targetId = params.targetId
        val actionSettingDisabledIdList = params.actionSettingDisabledIdList
        val friendSettingDisabledIdList = params.friendSettingDisabledIdList
        val groupSettingDisabledIdList = params.groupSettingDisabledIdList
        val storySettingDisabledIdList = params.storySettingDisabledIdList

        // The repository takes the ids and sends their codes again.
        useCase.repository.saveSettings(
            type = type,
            targetIdApiModel = targetId,
            actionIds = actionSettingDisabledIdList?.map { it.parseActionTargetSettingId() },
            friendIds = friendSettingDisabledIdList?.map { it.fromApiFriendSetting() },
            groupIds = groupSettingDisabledIdList?.map { it.fromApiGroupSetting() },
            storyIds = storySettingDisabledIdList?.map { it.toStoryTargetSettingId() }
        )
        // Reached only after saveSettings returns; if it throws, the collector receives nothing.
        collector.emit(Unit)
    }
}

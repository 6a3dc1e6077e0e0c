/*
 * Asks the repository for the settings of one target type and id, and emits whatever it returns,
 * null included, as the flow's only value.
 */
package app.targetsetting

import kotlinx.coroutines.flow.FlowCollector

class LoadTargetSettingFlow(private val useCase: TargetSettingUseCase, private val params: TargetSettingParams) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val type = params.type
        val targetId = params.targetId
        val result = useCase.repository.loadSettings(type, targetId)
        collector.emit(result)
    }
}

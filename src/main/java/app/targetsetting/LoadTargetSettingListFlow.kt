/*
 * Runs a SubscriptionSettingsMapper for one type and id through the database's retrying runner on
 * the repository's dispatcher, and emits the resulting list.
 */
package app.targetsetting

import app.actionhistory2.SubscriptionSettingsMapper
import kotlinx.coroutines.flow.FlowCollector

class LoadTargetSettingListFlow(
    private val useCase: TargetSettingListUseCase,
    private val params: TargetSettingListParams,
) {
    suspend operator fun invoke(collector: FlowCollector<List<*>>) {
        val repository = useCase.repository
        val type = params.type
        val targetId = params.targetId
        // The cast is non-null, so it throws if the runner yields null or a non-list value, and
        // nothing is emitted.
        val result = repository.database.runWithRetry(SubscriptionSettingsMapper(type, targetId, repository), repository.dispatcher) as List<*>
        collector.emit(result)
    }
}

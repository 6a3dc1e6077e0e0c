/*
 * Runs a TargetSettingDeleter for the given target id inside the database's retrying runner, on
 * the repository's dispatcher. It then emits one Unit to signal completion.
 */
package app.targetsetting

import app.actionhistory2.TargetSettingDeleter
import kotlinx.coroutines.flow.FlowCollector

class LoadTargetIdFlow(private val useCase: TargetIdUseCase, private val params: TargetIdParams) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val repository = useCase.repository
        val targetId = params.targetId
        repository.database.runWithRetry({ TargetSettingDeleter(targetId).delete(it) }, repository.dispatcher)
        // Reached only after runWithRetry returns, so a thrown failure ends the flow with no
        // value.
        collector.emit(Unit)
    }
}

package app.base

import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.FlowCollector

class TargetIdsUpdateLambda(
	private val useCase: TargetIdsUseCase,
	private val params: TargetIdsParameters
) {
	/**
	 * Emits the targets updateTargetIds returns: those that changed on the server.
	 */
	suspend operator fun invoke(flowCollector: FlowCollector<List<TargetModel>>) {
		flowCollector.emit(
			useCase.repository.updateTargetIds(
				params.targetIdUpdatedList
			)
		)
	}
}

package app.base

import kotlinx.coroutines.flow.FlowCollector

class TargetIdsUpdateLambda(
	private val useCase: TargetIdsUseCase,
	private val params: TargetIdsParameters
) {
	/**
	 * Emits whatever updateTargetIds returns, which the collector type requires to be Unit.
	 */
	suspend operator fun invoke(flowCollector: FlowCollector<Unit>) {
		flowCollector.emit(
			useCase.repository.updateTargetIds(
				params.targetIdUpdatedList
			)
		)
	}
}

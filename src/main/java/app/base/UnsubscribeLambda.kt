package app.base

import kotlinx.coroutines.flow.FlowCollector

class UnsubscribeLambda(
	private val useCase: UnsubscribeUseCase,
	private val params: UnsubscribeParameters
) {

	/**
	 * Emits once, after unsubscribe returns; a throw from unsubscribe reaches the collector.
	 */
	suspend operator fun invoke(flowCollector: FlowCollector<Unit>) {
		flowCollector.emit(
			useCase.repository.unsubscribe(
				params.targetId,
				params.subscription
			)
		)
	}
}

package app.base

import kotlinx.coroutines.flow.FlowCollector

class SubscribeLambda(
	private val useCase: SubscribeUseCase,
	private val params: SubscribeParameters
) {
	/**
	 * Calls subscribe, then emits its Unit result once; a throw from subscribe reaches the
	 * collector.
	 */
	suspend operator fun invoke(flowCollector: FlowCollector<Unit>) {
		flowCollector.emit(
			useCase.repository.subscribe(
				params.targetId,
				params.subscription
			)
		)
	}
}

package app.base

import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.FlowCollector

class SubscribeLambda(
	private val useCase: SubscribeUseCase,
	private val params: SubscribeParameters
) {
	/**
	 * Turns the subscription off, then emits the updated target once; a throw from unsubscribe
	 * reaches the collector.
	 */
	suspend operator fun invoke(flowCollector: FlowCollector<TargetModel>) {
		flowCollector.emit(
			useCase.repository.unsubscribe(
				params.targetId,
				params.subscription
			)
		)
	}
}

package app.base

import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.FlowCollector

class UnsubscribeLambda(
	private val useCase: SetTargetSelectedAction,
	private val params: UnsubscribeParameters
) {

	/**
	 * Turns the subscription on (the server charges the balance and may refuse), then emits the
	 * updated target once; a throw reaches the collector.
	 */
	suspend operator fun invoke(flowCollector: FlowCollector<TargetModel>) {
		flowCollector.emit(
			useCase.repository.subscribe(
				params.targetId,
				params.subscription
			)
		)
	}
}

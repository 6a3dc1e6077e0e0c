package app.base

import app.history4.HistoryRepository
import app.usecase.RepositorySource
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds only the repository, which SubscribeLambda calls to turn the subscription off (the use
 * case of SubscriptionDisableHandler).
 */
class SubscribeUseCase(
	val repository: HistoryRepository
) : RepositorySource<HistoryRepository>() {
	operator fun invoke(params: SubscribeParameters): Flow<TargetModel> =
		flow { SubscribeLambda(this@SubscribeUseCase, params)(this) }
}

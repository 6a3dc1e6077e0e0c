/*
 * Holds a HistoryRepository; invoking it returns a cold flow whose collector is handed to
 * UnsubscribeLambda, which decides which TargetModel values are emitted.
 */
package app.base

import app.history4.HistoryRepository
import app.usecase.RepositorySource

class SetTargetSelectedAction(
    val repository: HistoryRepository
) : RepositorySource<HistoryRepository>() {
    /** Turns a subscription on (the use case of SubscriptionEnableHandler). */
    operator fun invoke(params: UnsubscribeParameters): kotlinx.coroutines.flow.Flow<com.ru.notifications.vk.core.model.target.TargetModel> =
        kotlinx.coroutines.flow.flow { UnsubscribeLambda(this@SetTargetSelectedAction, params)(this) }
}

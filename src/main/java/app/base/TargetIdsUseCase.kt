/*
 * Wraps the repository's target-id update in a cold flow: nothing runs until collection, and each
 * collection calls updateTargetIds once and emits its list.
 */
package app.base

import app.history4.HistoryRepository
import app.usecase.RepositorySource
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TargetIdsUseCase(
	val repository: HistoryRepository
) : RepositorySource<HistoryRepository>() {
	operator fun invoke(params: TargetIdsParameters): Flow<List<TargetModel>> =
		flow { TargetIdsUpdateLambda(this@TargetIdsUseCase, params)(this) }
}

package app.base

import app.history4.HistoryRepository
import usecase.RepositorySource

/**
 * Holds only the repository, which SubscribeLambda calls to subscribe.
 */
class SubscribeUseCase(
	val repository: HistoryRepository
) : RepositorySource()

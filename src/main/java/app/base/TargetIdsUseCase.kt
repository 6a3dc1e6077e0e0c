package app.base

import app.history4.HistoryRepository
import usecase.RepositorySource

/**
 * Holds only the repository, which TargetIdsUpdateLambda reads to run the update.
 */
class TargetIdsUseCase(
	val repository: HistoryRepository
) : RepositorySource()

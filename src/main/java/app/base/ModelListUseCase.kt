package app.base

import app.actionhistory2.HistoryStoreModule
import flow.CachedFlow
import usecase.RepositorySource

class ModelListUseCase(val repository: HistoryStoreModule) : RepositorySource() {

	/**
	 * The returned flow sets the repository data source from params, then emits a single Unit.
	 */
	fun observeModelList(params: ModelListParameters): CachedFlow<Unit> {
		return CachedFlow {
			val modelList = params.modelList
			// The data source is set before emit, so a collector gets Unit only after this call
			// returns.
			repository.setDataSource(modelList)
			emit(Unit)
		}
	}
}

/*
 * Installs a target list as the history store's data source each time the returned flow is
 * collected, then emits Unit once.
 */
package app.base

import app.actionhistory2.HistoryStoreModule
import app.usecase.RepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ModelListUseCase(val repository: HistoryStoreModule) : RepositorySource<HistoryStoreModule>() {

	fun observeModelList(params: ModelListParameters): Flow<Unit> {
		return flow {
			val modelList = params.modelList
			repository.setDataSource(modelList)
			emit(Unit)
		}
	}
}

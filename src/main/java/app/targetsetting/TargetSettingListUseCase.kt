/*
 * Holds the local data source that supplies LoadTargetSettingListFlow's database and dispatcher.
 */
package app.targetsetting

import app.actionhistory2.LocalDataSource
import app.usecase.RepositorySource

class TargetSettingListUseCase(val repository: LocalDataSource) : RepositorySource<LocalDataSource>()

/*
 * Holds the local data source that supplies SaveTargetSettingsFlow's database and dispatcher.
 */
package app.targetsetting

import app.actionhistory2.LocalDataSource
import app.usecase.RepositorySource

class SaveTargetSettingsUseCase(val repository: LocalDataSource) : RepositorySource<LocalDataSource>()

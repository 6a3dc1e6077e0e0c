/*
 * Holds the local data source whose database and dispatcher LoadTargetIdFlow uses.
 */
package app.targetsetting

import app.actionhistory2.LocalDataSource
import app.usecase.RepositorySource

class TargetIdUseCase(val repository: LocalDataSource) : RepositorySource<LocalDataSource>()

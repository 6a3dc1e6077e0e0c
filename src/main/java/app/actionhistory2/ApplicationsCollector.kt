/*
 * Handles a failure by clearing stored applications through the repository's opened database,
 * leaving the error unread.
 */
package app.actionhistory2

import common.runBlock

class ApplicationsCollector(
    private val repository: VkApplicationsRepository,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        repository.database.openDatabase().runBlock {
            db.clearApplications()
        }
    }

}

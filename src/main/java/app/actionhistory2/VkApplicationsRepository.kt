/*
 * Holds the database provider and an ApplicationsCollector that clears its applications.
 */
package app.actionhistory2

import app.storage.DatabaseProvider

class VkApplicationsRepository(
    val database: DatabaseProvider,
) {

    val collector = ApplicationsCollector(this)

}

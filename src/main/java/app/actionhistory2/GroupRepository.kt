package app.actionhistory2

import app.storage.DatabaseProvider

class GroupRepository(
    val database: DatabaseProvider,
) {

    /**
     * This is a TargetsCollector, so errors clear targets, not groups.
     */
    val collector = TargetsCollector(this)

}

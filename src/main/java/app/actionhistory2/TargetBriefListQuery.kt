/*
 * Runs the target brief list query on the given queries and maps each returned row to a
 * TargetBriefModel, keeping row order.
 */
package app.actionhistory2

import app.notifications.history.mapToTargetBriefDatabaseModel
import com.ru.notifications.vk.core.model.target.TargetBriefModel
import database.CoreDatabaseQueries

class TargetBriefListQuery : suspend (CoreDatabaseQueries) -> List<TargetBriefModel> {

    override suspend fun invoke(db: CoreDatabaseQueries): List<TargetBriefModel> {
        return db.selectTargetBriefList(
            mapper = ::mapToTargetBriefDatabaseModel
        ).executeAsList().map {
            // Arguments are positional, so they must follow the model's constructor order.
            TargetBriefModel(it.created, it.id, it.vkId, it.screenName, it.firstName, it.lastName, it.photo)
        }
    }

}

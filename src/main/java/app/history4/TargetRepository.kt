/*
 * Fetches one page of target briefs through BriefFetcher and maps each returned item, in order, to
 * a TargetBriefModel.
 */
package app.history4

import api.model.target.TargetBriefListGetParametersApiModel
import app.auth.BriefFetcher
import com.ru.notifications.vk.core.model.target.TargetBriefModel

internal class TargetRepository(
    private val api: BriefFetcher
) {

    suspend fun fetchTargets(
        itemCount: Int,
        nextPageKey: String?,
        idKey: Long?,
        exceptIds: List<Long>?
    ): List<TargetBriefModel> {
        // nextPageKey is sent as lastItemId and idKey as lastItemCreated; exceptIds go as strings,
        // and a null list stays null instead of becoming empty.
        return api.fetch(
            TargetBriefListGetParametersApiModel(
                count = itemCount,
                lastItemId = nextPageKey,
                lastItemCreated = idKey,
                exceptIdList = exceptIds?.map { it.toString() }
            )
        ).data.list.map {
            TargetBriefModel(
                it.created,
                it.id,
                it.vkId,
                it.screenName,
                it.firstName,
                it.lastName,
                it.photo
            )
        }
    }
}

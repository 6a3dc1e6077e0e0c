package app.modelmapping

import app.apimapping.ApiMappers
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingIdModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel
import vkapplication.VkApplicationDatabaseModel

/**
 * The mappers app/ads3's toTargetInfo names under ModelMappers (the first commit holds no such
 * class): the online application as the Target table stores it (its type the lower-case enum name,
 * which HistoryStoreModule.toTargetModel reads back), and the story setting ids as ApiMappers stores
 * the others.
 */
object ModelMappers {
    fun toDatabaseModel(model: VkApplicationModel): VkApplicationDatabaseModel =
        VkApplicationDatabaseModel(model.id, model.type.name.lowercase(), model.title, model.icon, model.groupId)

    fun toSettingValues(ids: List<TargetSettingIdModel>): List<String> = ApiMappers.toSettingValues(ids)
}

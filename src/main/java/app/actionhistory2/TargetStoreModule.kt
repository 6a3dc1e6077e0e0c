package app.actionhistory2

import app.di2.AppModuleInitializer
import app.storage.DatabaseProvider
import app.user.mapper.codeToSex
import app.user.mapper.sexToCode
import app.vkuser.VkUserDatabaseModel
import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel

/**
 * The cached VK user lists of the user picker: table VkUser, one list per database_type ("f" the
 * friends, "u" the users search, the codes VkUserRepository sends). Every call goes through
 * database.runWithRetry without an error observer. The write is AppModuleInitializer's else kind
 * (the block PagedCacheUpdate compiled with kind 7).
 */
class TargetStoreModule(
    val database: DatabaseProvider
) {

    /** Replaces the stored list of [type] with [list]; the lists of the other types stay. */
    suspend fun saveVkUserList(type: VkUserTypeModel, list: List<*>) {
        val models = ArrayList(list.map { (it as VkUserModel).toDatabaseModel() })
        database.runWithRetry({ queries ->
            queries.transaction { AppModuleInitializer(queries, type.databaseType(), models, 7).invoke(this) }
        }, null)
    }

    /** The stored list of [type], in the order it was saved. */
    @Suppress("UNCHECKED_CAST")
    suspend fun selectVkUserList(type: VkUserTypeModel): List<VkUserModel> =
        database.runWithRetry({ queries ->
            queries.selectVkUserList(type.databaseType()).executeAsList().map { it.toModel() }
        }, null) as List<VkUserModel>
}

private fun VkUserTypeModel.databaseType() = when (this) {
    VkUserTypeModel.FRIEND -> "f"
    VkUserTypeModel.USER -> "u"
}

private fun VkUserModel.toDatabaseModel() =
    VkUserDatabaseModel(id, screenName, firstName, lastName, sexToCode(sex), photo)

private fun VkUserDatabaseModel.toModel() =
    VkUserModel(id, screenName, firstName, lastName, codeToSex(sex), photo)

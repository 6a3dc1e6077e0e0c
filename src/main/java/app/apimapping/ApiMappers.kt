package app.apimapping

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingIdModel
import usermappers.toSexModel

/**
 * The mappers app/ads3's toTargetInfo and buildSolroToItems name under ApiMappers (the first commit
 * holds no such class): a subscription's setting ids as the Target table stores them, their enum
 * names (the names HistoryStoreModule.toTargetModel reads back), and the server's sex code.
 */
object ApiMappers {
    fun toSexModel(value: String): SexModel = value.toSexModel()

    fun toSettingValues(ids: List<TargetSettingIdModel>): List<String> = ids.map { (it as Enum<*>).name }
}

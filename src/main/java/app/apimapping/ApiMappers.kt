package app.apimapping

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingIdModel

/**
 * The mappers app/ads3's toTargetInfo names under ApiMappers (the first commit holds no such class):
 * a subscription's setting ids as the Target table stores them, their enum names (the names
 * HistoryStoreModule.toTargetModel reads back).
 */
object ApiMappers {
    fun toSettingValues(ids: List<TargetSettingIdModel>): List<String> = ids.map { (it as Enum<*>).name }
}

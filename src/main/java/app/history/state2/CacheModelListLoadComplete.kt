/*
 * Intent that delivers the history models read from cache as a SettingsIntent.
 */
package app.history.state2

import com.ru.notifications.vk.core.model.HistoryModel

internal data class CacheModelListLoadComplete(val modelList: List<HistoryModel>) : SettingsIntent

/*
 * Event that replaces the API parameters and chooses cache use, forced or deferrable reload, and
 * reload depth.
 */
package app.history.state2

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

internal data class SetApiParameters(
    val apiParameters: HistoryApiParametersModel?,
    val useCache: Boolean,
    val forceReload: Boolean,
    val reloadCompletely: Boolean,
) : ReloadAction

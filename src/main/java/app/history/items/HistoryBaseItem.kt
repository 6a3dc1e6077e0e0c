/*
 * Base for history rows: keeps the HistoryModel and hands it to BaseImageItem as the payload.
 */
package app.history.items

import ui.binding.BaseImageItem
import com.ru.notifications.vk.core.model.HistoryModel

abstract class HistoryBaseItem(viewType: Int, val model: HistoryModel) :
    BaseImageItem(
        viewType,
        payload = model
    )

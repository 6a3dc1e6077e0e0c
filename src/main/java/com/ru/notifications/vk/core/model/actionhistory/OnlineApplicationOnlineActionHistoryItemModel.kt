package com.ru.notifications.vk.core.model.actionhistory

import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel

/**
 * Online state change that also tells the application in use, when known.
 */
sealed class OnlineApplicationOnlineActionHistoryItemModel : OnlineActionHistoryItemModel() {
    abstract val onlineApplication: VkApplicationModel?
}

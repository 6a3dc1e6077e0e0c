/*
 * Sealed base that adds formatted title and subtitle texts and two optional link fields to
 * HistoryItemModel.
 */
package com.ru.notifications.vk.core.model.grouphistory

import com.ru.notifications.vk.core.model.HistoryItemModel

sealed class GroupHistoryItemModel : HistoryItemModel() {
    abstract val titleFormatted: String
    abstract val subtitleFormatted: String
    abstract val targetVkUserLink: String?
    abstract val targetVkGroupLink: String?
}

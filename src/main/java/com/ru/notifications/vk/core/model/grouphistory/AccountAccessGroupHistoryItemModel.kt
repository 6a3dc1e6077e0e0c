/*
 * Sealed parent for the lost and restored account-access history items.
 */
package com.ru.notifications.vk.core.model.grouphistory

sealed class AccountAccessGroupHistoryItemModel : GroupHistoryItemModel()

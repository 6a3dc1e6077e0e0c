/*
 * Sealed ActionHistoryItemModel subtype, so a when over its subclasses can be exhaustive.
 */
package com.ru.notifications.vk.core.model.actionhistory

sealed class AccountAccessActionHistoryItemModel : ActionHistoryItemModel()

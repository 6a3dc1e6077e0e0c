/*
 * Sealed parent for subscription entries that target someone, under TargetGroupHistoryItemModel.
 */
package com.ru.notifications.vk.core.model.grouphistory

sealed class SubscriptionGroupHistoryItemModel : TargetGroupHistoryItemModel()

package com.ru.notifications.vk.core.model.actionhistory

/**
 * Subscription on a target enabled, disabled or expired.
 */
sealed class SubscriptionActionHistoryItemModel : TargetActionHistoryItemModel()

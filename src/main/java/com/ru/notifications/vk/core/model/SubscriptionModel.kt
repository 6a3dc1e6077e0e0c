package com.ru.notifications.vk.core.model

/**
 * Kind of subscription on a target: "ac" actions, "fr" friends, "gr" groups, "st" stories.
 * The order is the one subscriptionTitle reads by ordinal.
 */
enum class SubscriptionModel {
    ACTION,
    FRIEND,
    GROUP,
    STORY
}

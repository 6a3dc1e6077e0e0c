/*
 * Sealed grouping of TargetSolroToItemModel subtypes, restricting subclasses to this package.
 */
package com.ru.notifications.vk.core.model.solroto

sealed class SubscriptionSolroToItemModel : TargetSolroToItemModel()

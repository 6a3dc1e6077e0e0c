/*
 * Carries the target id and subscription that UnsubscribeLambda passes to repository subscribe.
 */
package app.base

import com.ru.notifications.vk.core.model.SubscriptionModel

data class UnsubscribeParameters(
	val targetId: String,
	val subscription: SubscriptionModel
) {

	override fun toString(): String = "Parameters(targetId=$targetId, subscription=$subscription)"
}

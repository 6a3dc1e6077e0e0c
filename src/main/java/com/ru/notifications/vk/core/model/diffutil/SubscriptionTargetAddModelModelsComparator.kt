/*
 * Diffs SubscriptionTargetAddModel rows: rows with equal subscription are the same item, and
 * content is compared field by field in the companion function, which can also be called directly
 * on typed models.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel
import differ.DetailedItemDiffer

class SubscriptionTargetAddModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as SubscriptionTargetAddModel
        val newModel = newItem as SubscriptionTargetAddModel
        // The == comparison uses the equals of the subscription property's type.
        return oldModel.subscription == newModel.subscription
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as SubscriptionTargetAddModel
        val newModel = newItem as SubscriptionTargetAddModel
        return areContentsEqual(oldModel, newModel)
    }

    companion object {

        internal fun areContentsEqual(
            oldModel: SubscriptionTargetAddModel,
            newModel: SubscriptionTargetAddModel
        ): Boolean {
            // Seven fields are compared here, and subscription is not one of them because identity
            // already covers it. Example: ticking a row flips checked, so the row keeps its
            // identity but reports changed content.
            if (oldModel.title != newModel.title) return false
            if (oldModel.subtitle != newModel.subtitle) return false
            if (oldModel.description != newModel.description) return false
            if (oldModel.pricePerDay != newModel.pricePerDay) return false
            if (oldModel.alert != newModel.alert) return false
            if (oldModel.checked != newModel.checked) return false
            if (oldModel.enabled != newModel.enabled) return false
            return true
        }

    }
}

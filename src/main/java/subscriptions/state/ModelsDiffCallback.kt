/*
 * Serves as a two-argument diff function for subscription rows, and customOverload picks the role.
 * With 0 it compares identity, with 1 it compares contents, and with any other value it turns a
 * checked change into a store action on the view model.
 */
package subscriptions.state

import com.ru.notifications.vk.core.model.diffutil.SubscriptionTargetAddModelModelsComparator
import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel
import subscriptions.SubscriptionSetChecked

// 0: same items, 1: same contents, otherwise: checked state change
class ModelsDiffCallback(
    val viewModel: SubscriptionViewModel,
    val customOverload: Int
) : Function2<Any, Any, Any> {
    /**
     * Returns a Boolean for modes 0 and 1, and Unit for the other modes.
     */
    override fun invoke(oldItem: Any, newItem: Any): Any {
        return when (customOverload) {
            0 -> {
                if (oldItem !is SubscriptionTargetAddModel) {
                    throw Throwable("ModelsComparator for " + oldItem::class + " not found!")
                }
                // A newItem of another type throws ClassCastException here, not the Throwable
                // above.
                areItemsTheSame(oldItem, newItem as SubscriptionTargetAddModel)
            }
            1 -> {
                if (oldItem !is SubscriptionTargetAddModel) {
                    throw Throwable("ModelsComparator for " + oldItem::class + " not found!")
                }
                SubscriptionTargetAddModelModelsComparator().areContentsTheSame(
                    oldItem,
                    newItem as SubscriptionTargetAddModel
                )
            }
            else -> {
                // In this mode newItem must be the Boolean checked flag.
                onChecked(oldItem as SubscriptionTargetAddModel, newItem as Boolean)
            }
        }
    }

    private fun areItemsTheSame(oldItem: SubscriptionTargetAddModel, newItem: SubscriptionTargetAddModel): Boolean {
        // Uses reference identity, so two equal but distinct subscription objects count as
        // different items.
        return oldItem.subscription === newItem.subscription
    }

    private fun onChecked(model: SubscriptionTargetAddModel, isChecked: Boolean) {
        viewModel.repository.dispatch(SubscriptionSetChecked(model.subscription, isChecked))
    }
}

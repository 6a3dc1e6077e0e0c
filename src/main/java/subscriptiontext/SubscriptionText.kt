/*
 * Resolves a subscription kind to its localized label by picking one string resource per value and
 * reading it through the caller's context.
 */
package subscriptiontext

import android.content.Context
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.feature.targets.R

/**
 * The subscription's name as the dialogs and menus show it.
 */
fun SubscriptionModel.displayName(context: Context): String = context.getString(
    when (this) {
        // There is no else branch, so a new value does not compile until it is mapped here.
        SubscriptionModel.ACTION -> R.string.subscription_action
        SubscriptionModel.FRIEND -> R.string.subscription_friend
        SubscriptionModel.GROUP -> R.string.subscription_group
        SubscriptionModel.STORY -> R.string.subscription_story
    }
)

/*
 * Action delivering a button and target list, the same field types that Success and Loading hold.
 */
package subscriptions

import com.ru.notifications.vk.core.model.TitleEnabledButtonModel
import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel

internal data class CacheModelListLoadComplete(
    val button: TitleEnabledButtonModel,
    val modelList: List<SubscriptionTargetAddModel>
) : AddButtonAction

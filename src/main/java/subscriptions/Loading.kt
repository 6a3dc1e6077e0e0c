/*
 * State while targets load; SubscriptionStore starts in it with only the link, so button and list
 * are null.
 */
package subscriptions

import com.ru.notifications.vk.core.model.TitleEnabledButtonModel
import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel

internal data class Loading(
    val link: String?,
    val button: TitleEnabledButtonModel?,
    val modelList: List<SubscriptionTargetAddModel>?
) : AddButtonState

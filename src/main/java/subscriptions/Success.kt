/*
 * State once targets are loaded; unlike Loading, its button and list are non-null, and it is the
 * only state currentModelList reads.
 */
package subscriptions

import com.ru.notifications.vk.core.model.TitleEnabledButtonModel
import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel

internal data class Success(
    val link: String?,
    val button: TitleEnabledButtonModel,
    val modelList: List<SubscriptionTargetAddModel>,
) : AddButtonState

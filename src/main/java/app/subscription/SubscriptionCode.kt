package app.subscription

import com.ru.notifications.vk.core.model.SubscriptionModel

/** The server's subscription codes: "ac", "fr", "gr", "st" (a TargetSetting row's subscription). */
fun SubscriptionModel.toCode(): String = when (this) {
    SubscriptionModel.ACTION -> "ac"
    SubscriptionModel.FRIEND -> "fr"
    SubscriptionModel.GROUP -> "gr"
    SubscriptionModel.STORY -> "st"
}

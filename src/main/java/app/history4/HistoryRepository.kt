package app.history4

import api.model.SubscriptionTypeParametersApiModel
import api.model.target.TargetAddParametersApiModel
import api.model.target.TargetGetParametersApiModel
import api.model.target.TargetIdParametersApiModel
import api.model.target.TargetListUpdateGetParametersApiModel
import app.auth.TargetApi
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.target.TargetIdUpdatedModel
import com.ru.notifications.vk.core.model.target.TargetModel

/**
 * The server side of one target (TargetApi): add, get, the updates of known targets, and turning
 * a subscription on or off. Each answer is the target as the server holds it afterwards.
 */
class HistoryRepository(
    val api: TargetApi
) {

    suspend fun getTarget(targetId: String): TargetModel =
        api.getTarget(TargetGetParametersApiModel(targetId = targetId)).data.toTargetModel()

    /**
     * Adds the target named by link; the flags say which subscriptions start enabled.
     */
    suspend fun saveParams(
        link: String,
        actionSubscriptionEnabled: Boolean,
        friendSubscriptionEnabled: Boolean,
        groupSubscriptionEnabled: Boolean,
        storySubscriptionEnabled: Boolean,
    ): TargetModel = api.addTarget(
        TargetAddParametersApiModel(
            link = link,
            actionSubscriptionEnabled = if (actionSubscriptionEnabled) 1 else 0,
            friendSubscriptionEnabled = if (friendSubscriptionEnabled) 1 else 0,
            groupSubscriptionEnabled = if (groupSubscriptionEnabled) 1 else 0,
            storySubscriptionEnabled = if (storySubscriptionEnabled) 1 else 0,
        )
    ).data.toTargetModel()

    /** Turns the subscription on; the server charges the balance for it and may refuse. */
    suspend fun subscribe(targetId: String, subscription: SubscriptionModel): TargetModel =
        api.enableSubscription(
            SubscriptionTypeParametersApiModel(subscription.toApiValue()),
            TargetIdParametersApiModel(targetId = targetId),
        ).data.toTargetModel()

    suspend fun unsubscribe(targetId: String, subscription: SubscriptionModel): TargetModel =
        api.disableSubscription(
            SubscriptionTypeParametersApiModel(subscription.toApiValue()),
            TargetIdParametersApiModel(targetId = targetId),
        ).data.toTargetModel()

    /**
     * The targets among these that changed on the server since their updated time.
     */
    suspend fun updateTargetIds(targetIdUpdatedList: List<TargetIdUpdatedModel>): List<TargetModel> =
        api.getTargetListUpdate(
            TargetListUpdateGetParametersApiModel(targetIdUpdatedList.map { it.targetId })
        ).data.list.toTargetModels()

    // The subscription codes of the server: "ac", "fr", "gr", "st".
    private fun SubscriptionModel.toApiValue(): String = when (this) {
        SubscriptionModel.ACTION -> "ac"
        SubscriptionModel.FRIEND -> "fr"
        SubscriptionModel.GROUP -> "gr"
        SubscriptionModel.STORY -> "st"
    }
}

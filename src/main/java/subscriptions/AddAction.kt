/*
 * Carries one add request, which SubscriptionStore builds on AddClicked and launches as an IO
 * effect.
 */
package subscriptions

import app.store.Action

internal data class AddAction(
    val link: String,
    val actionSubscriptionEnabled: Boolean,
    val friendSubscriptionEnabled: Boolean,
    val groupSubscriptionEnabled: Boolean,
    val storySubscriptionEnabled: Boolean,
) : Action {
    /**
     * Logs under the name Add, not AddAction.
     */
    override fun toString(): String =
        "Add(link=$link, actionSubscriptionEnabled=$actionSubscriptionEnabled, " +
            "friendSubscriptionEnabled=$friendSubscriptionEnabled, groupSubscriptionEnabled=$groupSubscriptionEnabled, " +
            "storySubscriptionEnabled=$storySubscriptionEnabled)"
}

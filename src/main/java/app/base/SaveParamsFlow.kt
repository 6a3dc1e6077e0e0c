/*
 * Cold flow: each collection passes the link and the four subscription flags from
 * SubscriptionParams to repository.saveParams and emits whatever it returns, once.
 */
package app.base

import kotlinx.coroutines.flow.flow

fun SaveParamsFlow(
    action: SaveParametersAction,
    params: SubscriptionParams
) = flow {
    emit(
        action.repository.saveParams(
            link = params.link,
            actionSubscriptionEnabled = params.actionSubscriptionEnabled,
            friendSubscriptionEnabled = params.friendSubscriptionEnabled,
            groupSubscriptionEnabled = params.groupSubscriptionEnabled,
            storySubscriptionEnabled = params.storySubscriptionEnabled
        )
    )
}

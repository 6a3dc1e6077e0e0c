/*
 * Builds the subscription choices shown when adding a target, as a queued middleware step for
 * LoadTargetsIntent actions. execute waits until the authorization state is known, then builds
 * three options: action, friend and group. Each option's text, availability and check state depend
 * on that state. The per-day prices of the checked options give the add button's title, and the
 * button is enabled only when a link is present. Everything returns as one
 * CacheModelListLoadComplete with an empty message list, and checkActive is called once before the
 * wait and once before the result.
 */
package coroutine.resume

import account.data.AuthorizationController
import app.common.view.AppUtils
import app.store.Action
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.TitleEnabledButtonModel
import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel
import kotlinx.coroutines.delay
import subscriptions.CacheModelListLoadComplete
import subscriptions.Message
import subscriptions.LoadTargetsIntent as SubscriptionListAction

class SubscriptionListHandler(
    private val authorizationController: AuthorizationController
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean {
        // Compares exact classes, so a subclass of the intent is not handled here.
        return action::class.java == SubscriptionListAction::class.java
    }

    override fun handle(action: Action) {
        val action = action as SubscriptionListAction
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return buildSubscriptionModels(action as SubscriptionListAction)
    }

    private suspend fun buildSubscriptionModels(action: SubscriptionListAction): QueuedMiddlewareResult {
        checkActive()

        // Wait until the authorization state is known
        while (authorizationController.tokenStateFlow.value == null) {
            // Polls every 100 ms until the token state is non-null; delay suspends and is
            // cancellable, so cancelling the coroutine also ends the wait.
            delay(100)
        }
        // The flow is read again after the loop, and its value is used as the authorized flag for
        // every option below.
        val isAuthorized = authorizationController.tokenStateFlow.value!!

        val messages = ArrayList<Message>()

        val list = ArrayList<SubscriptionTargetAddModel>()

        // The action option ignores authorization: it is always enabled and checked and costs 1
        // per day, so it always adds to the total.
        SubscriptionModel.ACTION.let {
            SubscriptionTargetAddModel(
                subscription = it,
                title = subscriptionTitle(it),
                description = AppUtils.formatWatcherCount(1) + " в сутки",
                subtitle = AppUtils.formatWatcherCount(1),
                pricePerDay = 1L,
                alert = false,
                enabled = true,
                checked = true
            )
        }.let { list.add(it) }

        // Friend and group subscriptions are available to authorized users only
        list.add(
            SubscriptionModel.FRIEND.let {
                // When unauthorized this option is shown with an alert, disabled and unchecked, so
                // its price of 3 is left out of the total.
                SubscriptionTargetAddModel(
                    subscription = it,
                    title = subscriptionTitle(it),
                    description = if (isAuthorized) {
                        AppUtils.formatWatcherCount(3) + " в сутки"
                    } else {
                        "Доступна авторизованным пользователям"
                    },
                    subtitle = AppUtils.formatWatcherCount(3),
                    pricePerDay = 3L,
                    alert = !isAuthorized,
                    enabled = isAuthorized,
                    checked = isAuthorized
                )
            }
        )

        list.add(
            SubscriptionModel.GROUP.let {
                SubscriptionTargetAddModel(
                    subscription = it,
                    title = subscriptionTitle(it),
                    description = if (isAuthorized) {
                        AppUtils.formatWatcherCount(4) + " в сутки"
                    } else {
                        "Доступна авторизованным пользователям"
                    },
                    subtitle = AppUtils.formatWatcherCount(4),
                    pricePerDay = 4L,
                    alert = !isAuthorized,
                    enabled = isAuthorized,
                    checked = isAuthorized
                )
            }
        )

        // Calculate total price of the checked subscriptions
        var totalSelectedPrice = 0L
        // Example: authorized gives 1 + 3 + 4 = 8 per day; unauthorized gives only the action
        // option's 1.
        list.forEach { if (it.checked) totalSelectedPrice += it.pricePerDay }

        val addButtonTitle = when {
            // The always-checked action option makes the total at least 1 here, so the plain title
            // branch is not reached by the options built above.
            totalSelectedPrice > 0 -> "Добавить за ${AppUtils.formatWatcherCount(totalSelectedPrice)} в сутки"
            else -> "Добавить"
        }

        // Add button is enabled only for a non-empty link with a selected paid subscription
        val isAddEnabled = !action.link.isNullOrEmpty() && totalSelectedPrice > 0

        // Repeats the activity check after the wait and the list building, just before the result
        // is returned.
        checkActive()

        return QueuedMiddlewareResult(
            CacheModelListLoadComplete(
                TitleEnabledButtonModel(addButtonTitle, isAddEnabled),
                list.toList()
            ),
            messages.toList()
        )
    }
}

/**
 * The name of a subscription in the list (the same names as app.actionhistory3.subscriptionTitle).
 */
private fun subscriptionTitle(model: SubscriptionModel): String = when (model.ordinal) {
    // Picks the title by enum position, not by constant, so reordering SubscriptionModel changes
    // the titles, and every position past 2 gets the last branch.
    0 -> "\u0414\u0435\u0439\u0441\u0442\u0432\u0438\u044f"
    1 -> "\u0414\u0440\u0443\u0437\u044c\u044f"
    2 -> "\u0421\u043e\u043e\u0431\u0449\u0435\u0441\u0442\u0432\u0430"
    else -> "\u0418\u0441\u0442\u043e\u0440\u0438\u0438"
}

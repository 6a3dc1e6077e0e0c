package coroutine.resume

import account.data.AuthorizationController
import app.actionhistory3.TypeUtils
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
import subscriptions.SubscriptionListAction
import util.DetailedItemDiffer

class SubscriptionListHandler(
    private val authorizationController: AuthorizationController
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean {
        // Exact class match, so subclasses of SubscriptionListAction are not handled here.
        return action::class.java == SubscriptionListAction::class.java
    }

    override fun handle(action: Action) {
        val action = action as SubscriptionListAction
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return buildSubscriptionModels(action as SubscriptionListAction)
    }

    private suspend fun buildSubscriptionModels(action: SubscriptionListAction): QueuedMiddlewareResult {
        checkState()

        // Wait until the authorization state is known
        while (authorizationController.tokenStateFlow.authorizedFlow.value == null) {
            // Polls every 100 ms with no timeout, so this suspends until the authorization state
            // is set.
            delay(100)
        }
        val isAuthorized = authorizationController.tokenStateFlow.authorizedFlow.value!!

        val messages = ArrayList<Message>()

        val list = ArrayList<SubscriptionTargetAddModel>()

        // ACTION is always enabled and checked at price 1, regardless of authorization.
        SubscriptionModel.ACTION.let {
            SubscriptionTargetAddModel(
                item = it,
                title = DetailedItemDiffer.format(TypeUtils.subscriptionTitle(it)),
                description = AppUtils.formatPrice(1) + " в сутки",
                pricePerInterval = AppUtils.formatPrice(1),
                pricePerDay = 1L,
                isUnAvailable = false,
                isEnabled = true,
                checked = true
            )
        }.let { list.add(it) }

        // Friend and group subscriptions are available to authorized users only
        list.add(
            SubscriptionModel.FRIEND.let {
                // When unauthorized, the entry is still listed but unavailable, disabled and
                // unchecked, so its price is not counted.
                SubscriptionTargetAddModel(
                    item = it,
                    title = DetailedItemDiffer.format(TypeUtils.subscriptionTitle(it)),
                    description = if (isAuthorized) {
                        AppUtils.formatPrice(3) + " в сутки"
                    } else {
                        "Доступна авторизованным пользователям"
                    },
                    pricePerInterval = AppUtils.formatPrice(3),
                    pricePerDay = 3L,
                    isUnAvailable = !isAuthorized,
                    isEnabled = isAuthorized,
                    checked = isAuthorized
                )
            }
        )

        list.add(
            SubscriptionModel.GROUP.let {
                SubscriptionTargetAddModel(
                    item = it,
                    title = DetailedItemDiffer.format(TypeUtils.subscriptionTitle(it)),
                    description = if (isAuthorized) {
                        AppUtils.formatPrice(4) + " в сутки"
                    } else {
                        "Доступна авторизованным пользователям"
                    },
                    pricePerInterval = AppUtils.formatPrice(4),
                    pricePerDay = 4L,
                    isUnAvailable = !isAuthorized,
                    isEnabled = isAuthorized,
                    checked = isAuthorized
                )
            }
        )

        // Calculate total price of the checked subscriptions
        var totalSelectedPrice = 0L
        // Authorized: 1 + 3 + 4 = 8 per day. Unauthorized: only ACTION is checked, so the total is
        // 1. The total is never below 1 with this list.
        list.forEach { if (it.checked) totalSelectedPrice += it.pricePerDay }

        val addButtonTitle = when {
            totalSelectedPrice > 0 -> "Добавить за ${AppUtils.formatWatcherCount(totalSelectedPrice)} в сутки"
            else -> "Добавить"
        }

        // Add button is enabled only for a non-empty link with a selected paid subscription
        val isAddEnabled = !action.link.isNullOrEmpty() && totalSelectedPrice > 0

        checkState()

        return QueuedMiddlewareResult(
            actionResult = CacheModelListLoadComplete(
                first = TitleEnabledButtonModel(addButtonTitle, isAddEnabled),
                second = list.toList()
            ),
            messages = messages.toList()
        )
    }
}

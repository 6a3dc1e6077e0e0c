package subscriptions.state

import com.ru.notifications.vk.core.model.TitleEnabledButtonModel

/**
 * What the add sheet shows (SubscriptionViewModel.state): nothing yet, or SuccessState with the
 * subscription rows and the add button.
 */
sealed interface SubscriptionState

object InitialState : SubscriptionState

/** The store is loading (ActionCollector kind 17). */
object SubscriptionLoadingState : SubscriptionState

/** The rows and the add button, for the link typed so far. */
data class SubscriptionContentState(
    val link: String?,
    val items: List<Any>,
    val button: TitleEnabledButtonModel,
) : SubscriptionState

/** The sheet is hidden. */
object SubscriptionErrorState : SubscriptionState

package evrabex

import app.store.Action
import app.store.ItemProvider
import app.store.StoreEvent
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel

/*
 * Parameters, events and handler work of UserListStore (the VK user search); its states and reducer
 * actions are in PaginatedListState.kt and PaginatedListAction.kt.
 */

/** The store's fixed setup: which users it lists and how many a page holds. */
internal data class UserListParameters(
    val userType: VkUserTypeModel,
    val count: Int,
)

/** Work the store hands to its handlers (in app/sync). */
interface UserListAction : Action

/** The cached users of this type, before the server answers. */
data class InitialLoadAction(val userType: VkUserTypeModel) : UserListAction

/** The query changed: the list starts over after DelayHandler's pause, which the next change cancels. */
class ResetListEffect : UserListAction

interface UserListEvent : StoreEvent

object InitEvent : UserListEvent

object LoadMoreEvent : UserListEvent

object RefreshEvent : UserListEvent

data class FilterEvent(val query: String) : UserListEvent

/** One-off effects for the screen: a failed load shows a message. */
object AddToastMessageAction : ItemProvider

object RemoveToastMessageAction : ItemProvider

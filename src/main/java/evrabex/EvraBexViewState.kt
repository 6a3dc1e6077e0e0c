package evrabex

import com.ru.notifications.vk.core.model.vkuser.VkUserModel

/** The state the VK user picker shows: the found users and whether the refresh spinner turns. */
sealed interface EvraBexViewState {
    val items: List<VkUserModel>
    val loading: Boolean
}

object EvraBexLoadingState : EvraBexViewState {
    override val items: List<VkUserModel> get() = emptyList()
    override val loading: Boolean get() = true
}

data class EvraBexContentState(
    val query: String?,
    override val items: List<VkUserModel>,
    val isRefreshing: Boolean,
    val hasMore: Boolean,
) : EvraBexViewState {
    override val loading: Boolean get() = isRefreshing
}

object EvraBexErrorState : EvraBexViewState {
    override val items: List<VkUserModel> get() = emptyList()
    override val loading: Boolean get() = false
}

package vkusersdata

import com.ru.notifications.vk.core.model.vkuser.VkUserModel

/*
 * What EvraBexViewModel makes of UserListStore's state, before ActionCollector (kind 12) turns it
 * into the screen's state.
 */

sealed interface EvraBexResult

object EvraBexLoading : EvraBexResult

data class EvraBexSuccess(
    val query: String?,
    val items: List<VkUserModel>,
    val isRefreshing: Boolean,
    val hasMore: Boolean,
) : EvraBexResult

object EvraBexError : EvraBexResult

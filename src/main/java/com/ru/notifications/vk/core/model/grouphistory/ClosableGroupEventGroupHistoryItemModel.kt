/*
 * Sealed base for group-history items that also expose a groupIsClosed state.
 */
package com.ru.notifications.vk.core.model.grouphistory

sealed class ClosableGroupEventGroupHistoryItemModel : EventGroupHistoryItemModel {

    protected constructor() : super() {
    }

    abstract val groupIsClosed: GroupIsClosedModel
}

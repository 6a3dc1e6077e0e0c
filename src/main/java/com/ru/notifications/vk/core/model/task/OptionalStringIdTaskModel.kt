/*
 * Sealed task subtype; UpdateActionHistoryListTaskModel extends it with a nullable id.
 */
package com.ru.notifications.vk.core.model.task

sealed class OptionalStringIdTaskModel : TaskModel() {

    companion object
}

/*
 * Sealed task subtype declaring only an empty companion object.
 */
package com.ru.notifications.vk.core.model.task

sealed class StringIdTaskModel : TaskModel() {

    companion object
}

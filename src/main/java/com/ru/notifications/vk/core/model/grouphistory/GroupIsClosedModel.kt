package com.ru.notifications.vk.core.model.grouphistory

/**
 * Access of a VK group: "o" opened, "c" closed, "p" private on the wire. Parcels carry the name.
 */
enum class GroupIsClosedModel {
    OPENED,
    CLOSED,
    PRIVATE
}

package com.ru.notifications.vk.core.model

/**
 * Sex of a VK user as the screens show it. The declaration order is the one toApiCode reads
 * (ordinal 0 = "m", 1 = "f", 2 = "u"); parcels carry the constant name.
 */
enum class SexModel {
    MALE,
    FEMALE,
    UNDEFINED
}

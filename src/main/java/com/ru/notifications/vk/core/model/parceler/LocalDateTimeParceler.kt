package com.ru.notifications.vk.core.model.parceler

/**
 * Declares no members.
 */
object LocalDateTimeParceler

/*
 * Requires each icon entry to expose a title, an icon and a new-item flag.
 */
package com.ru.notifications.vk.core.model.profile

sealed class TitleIconProfileItemModel() : ProfileItemModel() {
    abstract val title: String
    abstract val icon: TitleIconProfileItemIconType
    abstract val badgeNew: Boolean
}

/*
 * Adds a url string to the title, icon and flag of icon entries.
 */
package com.ru.notifications.vk.core.model.profile

sealed class UrlTitleIconProfileItemModel : TitleIconProfileItemModel() {
    abstract val url: String
}

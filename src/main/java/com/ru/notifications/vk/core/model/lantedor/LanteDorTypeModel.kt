package com.ru.notifications.vk.core.model.lantedor

/**
 * Kind of a dialog link. The dialog opens the link for ordinals 0 and 1 and does nothing for 2
 * and 3. Constant names are a guess; parcels carry the name.
 */
enum class LanteDorTypeModel {
    BROWSER,
    MARKET,
    SCREEN,
    NONE
}

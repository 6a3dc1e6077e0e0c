package com.ru.notifications.vk.core.model.profile

/**
 * Icon of a profile row; the profile item maps each constant to a drawable. Parcels carry the name.
 */
enum class TitleIconProfileItemIconType {
    SHOPPING_CART,
    CAMPAIGN,
    PAYMENT,
    HISTORY,
    COMMUNITY,
    STAR,
    CHILD_SAFETY_STANDARDS,
    REPORT_CHILD_SAFETY_STANDARDS,
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    VK_GROUP,
    SUPPORT
}

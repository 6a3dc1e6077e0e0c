package com.ru.notifications.vk.core.model.balancereplanishmentadvertising

/**
 * Row kinds of the balance-by-advertising screen, as the store handles them: REWARDED_AD claims
 * the replenishment once the views are done, GROUP_MEMBER opens the rewarded ad. Parcels carry the
 * constant name.
 */
enum class GarvaToAdvertisingItemTypeModel {
    REWARDED_AD,
    GROUP_MEMBER
}

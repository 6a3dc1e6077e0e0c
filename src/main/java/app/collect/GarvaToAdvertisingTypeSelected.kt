/*
 * Event carrying the chosen advertising type; the store branches on REWARDED_AD or GROUP_MEMBER.
 */
package app.collect

import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingItemTypeModel

data class GarvaToAdvertisingTypeSelected(
    val type: GarvaToAdvertisingItemTypeModel
) : GarvaToEvent

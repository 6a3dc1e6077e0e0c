/*
 * Plain holder of a rewarded ad id, a views count and a completion text.
 */
package com.ru.notifications.vk.core.model.balancereplanishmentadvertising

data class GarvaToAdvertisingDataModel(
    val rewardedAdId: String,
    val viewsCount: Int,
    val completeText: String
)

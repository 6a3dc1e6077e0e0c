/*
 * One concrete row of the sealed action history hierarchy. It records an offline event with the
 * target's last-seen state, the application in use (which may be null) and an onlineMobile flag.
 * Parcelize generates the parcel code, and the TypeParceler sends every HistoryDate (kotlinx
 * LocalDate) through LocalDateParceler.
 */
package com.ru.notifications.vk.core.model.actionhistory

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import com.ru.notifications.vk.core.model.target.TargetLastSeenModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel
import kotlinx.datetime.LocalDate as HistoryDate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Target went offline; the application used when known.
 */
@Parcelize
@TypeParceler<HistoryDate, LocalDateParceler>()
/**
 * Parcelize writes these properties in constructor order, and the data class compares and copies
 * all of them, onlineMobile included. Reordering or adding a property therefore changes both the
 * parcel layout and equality.
 */
data class OfflineOnlineApplicationOnlineActionHistoryItemModel(
    override val created: Long,
    override val targetSex: SexModel,
    override val lastSeen: TargetLastSeenModel,
    override val onlineApplication: VkApplicationModel?,
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    override val timeFormatted: String,
    override val dateFormatted: String,
    override val targetVkUserLink: String?,
    override val vkApplicationGroupLink: String?,
    override val audioTitleFormatted: String?,
    override val audioLink: String?,
    override val audioOwnerGroupLink: String?,
    override val audioOwnerUserLink: String?,
    override val date: HistoryDate,
    val onlineMobile: Boolean,
    override val optionsVisible: Boolean
) : OnlineApplicationOnlineActionHistoryItemModel()

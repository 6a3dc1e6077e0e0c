/*
 * Action history row for a target whose page was deleted. Nullable links and the audio fields
 * travel in the parcel with a null marker, and date goes through LocalDateParceler because the
 * class-level TypeParceler covers each HistoryDate property.
 */
package com.ru.notifications.vk.core.model.actionhistory

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler

import kotlinx.datetime.LocalDate as HistoryDate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Target page deleted.
 */
@Parcelize
@TypeParceler<HistoryDate, LocalDateParceler>()
/**
 * Every property is a constructor val, so the generated parcel code writes and reads them all in
 * this order.
 */
data class DeactivatedDeletedActionHistoryItemModel(
    override val created: Long,
    override val targetSex: SexModel,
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
    override val optionsVisible: Boolean
) : TargetActionHistoryItemModel()

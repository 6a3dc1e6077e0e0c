/*
 * Models the other account-access history entry, again overriding every ActionHistoryItemModel
 * property. @Parcelize builds its Parcelable support from the constructor, and HistoryDate is an
 * import alias for kotlinx.datetime's LocalDate.
 */
package com.ru.notifications.vk.core.model.actionhistory

import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

// The date is written and read through LocalDateParceler.
@Parcelize
@TypeParceler<HistoryDate, LocalDateParceler>()
/**
 * Its properties are identical to AccountAccessLostActionHistoryItemModel, so data-class equality
 * never mixes the two types and code must check the subclass. Adding a field means keeping both
 * classes in step by hand.
 */
data class AccountAccessRestoredActionHistoryItemModel(
    override val id: String,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    override val targetVkUserLink: String?,
    override val vkApplicationGroupLink: String?,
    override val audioTitleFormatted: String?,
    override val audioLink: String?,
    override val audioOwnerGroupLink: String?,
    override val audioOwnerUserLink: String?,
    override val created: Long,
    override val optionsVisible: Boolean
) : AccountAccessActionHistoryItemModel()

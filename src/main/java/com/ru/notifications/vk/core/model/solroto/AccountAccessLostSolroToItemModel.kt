/*
 * Holds one access-lost entry as an immutable value that Android can write to a Parcel. Every
 * property overrides an inherited member, and data-class equality compares all of them.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcelable
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * TypeParceler makes the generated Parcel code pass the HistoryDate field to LocalDateParceler,
 * because LocalDate is not Parcelable itself.
 */
@Parcelize
@TypeParceler<HistoryDate, LocalDateParceler>()
data class AccountAccessLostSolroToItemModel(
    override val id: String,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    
    override val targetVkUserLink: String?,
    override val friendVkUserLink: String?,
    override val addToTargetListFriendVkId: String?,
    
    override val created: Long,
    
    override val optionsVisible: Boolean
) : AccountAccessSolroToItemModel(), Parcelable

/*
 * Holds a restored-access entry with exactly the same fields as the access-lost entry, so the two
 * are told apart only by their type, for example in a when over the sealed parent.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcelable
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.datetime.LocalDate as HistoryDate

@Parcelize
@TypeParceler<HistoryDate, LocalDateParceler>()
/**
 * Instances of the Lost and Restored classes never compare equal, even with identical values,
 * because data-class equals also checks the class.
 */
data class AccountAccessRestoredSolroToItemModel(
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

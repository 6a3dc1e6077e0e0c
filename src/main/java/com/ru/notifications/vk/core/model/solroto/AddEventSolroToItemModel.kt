/*
 * Holds one add-event entry as a Parcelable value: who the target and the friend are, the
 * formatted text and time, and optional links. Every property overrides a member of
 * EventSolroToItemModel.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * Uses the same TypeParceler setup as the account-access entries, so the HistoryDate field is
 * written through LocalDateParceler.
 */
@Parcelize
@TypeParceler<HistoryDate, LocalDateParceler>()
/**
 * The photos, user links and addToTargetListFriendVkId may be null. The target and friend ids,
 * names and SexModel values must always be present when an entry is built.
 */
data class AddEventSolroToItemModel(
    override val id: String,
    
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    
    override val friendVkId: String,
    override val friendFullName: String,
    override val friendSex: SexModel,
    override val friendPhoto: String?,
    
    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    
    override val targetVkUserLink: String?,
    override val friendVkUserLink: String?,
    override val addToTargetListFriendVkId: String?,
    
    override val created: Long,
    
    override val optionsVisible: Boolean
) : EventSolroToItemModel(), Parcelable

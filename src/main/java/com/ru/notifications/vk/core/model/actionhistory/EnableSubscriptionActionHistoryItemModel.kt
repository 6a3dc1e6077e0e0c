/*
 * Holds one enabled-subscription entry of the action history as an immutable value that can be
 * written to and restored from an Android Parcel. Every property overrides the subscription base
 * type.
 */
package com.ru.notifications.vk.core.model.actionhistory

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The HistoryDate alias names kotlinx LocalDate, which the plugin cannot write by itself, so
 * LocalDateParceler handles the date field.
 */
@Parcelize
@TypeParceler<HistoryDate, LocalDateParceler>()
/**
 * Being a data class, equality and copy cover all nineteen fields; seven nullable ones may stay
 * null.
 */
data class EnableSubscriptionActionHistoryItemModel(
	override val id: String,
	override val targetId: String,
	override val targetVkId: String,
	override val targetFullName: String,
	override val targetSex: SexModel,
	override val targetPhoto: String?,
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
	override val optionsVisible: Boolean,
) : SubscriptionActionHistoryItemModel()

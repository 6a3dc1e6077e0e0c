/*
 * Compares pairs of action history entries so a list differ can tell which entries match and which
 * changed. areItemsTheSame settles identity cheaply. areContentsTheSame walks a chain of &&
 * checks: first the class, then thirteen display fields declared on ActionHistoryItemModel, and
 * only then a when block that picks the fields owned by the concrete type. Entries holding an
 * application or a last-seen value hand those parts to two nested comparators kept as fields. A
 * change to how those comparators judge equality therefore also changes the result here.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.actionhistory.AccountAccessActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActivatedBannedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActivatedDeletedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.CanAccessClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.CanNotAccessClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ClosedIsClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DeactivatedBannedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DeactivatedDeletedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.FirstNameActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.LastNameActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OfflineOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OfflineSwapOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineInvisibleActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineSwapOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OpenedIsClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.PhotoActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.SexActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusAudioActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.SubscriptionActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.TargetActionHistoryItemModel

import differ.DetailedItemDiffer

/**
 * Diffs action history items. Identity is the concrete type plus id. Content is compared by
 * the shared display fields first, then by the fields of each type.
 */
class ActionHistoryModelModelsComparator : DetailedItemDiffer<ActionHistoryItemModel>() {
    /**
     * Used only by the three online-application branches below, which compare the embedded
     * application through its compareContents rather than with ==.
     */
    val applicationComparator = VkApplicationModelModelsComparator()
    /**
     * Used by every branch that holds a lastSeen value: the invisible entry, the three
     * online-application entries and the offline swap entry.
     */
    val targetLastSeenComparator = TargetLastSeenModelModelsComparator()

    /**
     * Example: a FirstName entry and a Photo entry that both have id 7 give false, while two
     * FirstName entries with id 7 give true whatever their names hold.
     */
    override fun areItemsTheSame(first: ActionHistoryItemModel, second: ActionHistoryItemModel): Boolean {
        // Items that share an id but have different concrete classes count as different items.
        return first::class == second::class && first.id == second.id
    }

    /**
     * Returns true only when the class, every shared display field and the type's own fields all
     * match. Because && short-circuits, the when block runs only after every shared field has
     * matched.
     */
    override fun areContentsTheSame(first: ActionHistoryItemModel, second: ActionHistoryItemModel): Boolean {
        // The class check comes first and is what lets each `second as X` cast below succeed: once
        // both objects share one concrete class, any `is X` that holds for first also holds for
        // second.
        return first::class == second::class &&
                first.titleFormatted == second.titleFormatted &&
                first.subtitleFormatted == second.subtitleFormatted &&
                first.timeFormatted == second.timeFormatted &&
                first.date == second.date &&
                first.dateFormatted == second.dateFormatted &&
                first.targetVkUserLink == second.targetVkUserLink &&
                first.vkApplicationGroupLink == second.vkApplicationGroupLink &&
                first.audioTitleFormatted == second.audioTitleFormatted &&
                first.audioLink == second.audioLink &&
                first.audioOwnerGroupLink == second.audioOwnerGroupLink &&
                first.audioOwnerUserLink == second.audioOwnerUserLink &&
                first.created == second.created &&
                first.optionsVisible == second.optionsVisible &&
                when (first) {
                    is TargetActionHistoryItemModel -> {
                        // Example: two Target entries that differ only in targetPhoto pass every
                        // shared field, then give false here, so the entry counts as changed.
                        second as TargetActionHistoryItemModel
                        first.targetId == second.targetId &&
                        first.targetVkId == second.targetVkId &&
                        first.targetFullName == second.targetFullName &&
                        first.targetSex == second.targetSex &&
                        first.targetPhoto == second.targetPhoto
                    }

                    is OnlineInvisibleActionHistoryItemModel -> {
                        second as OnlineInvisibleActionHistoryItemModel
                        // The invisible entry adds only its lastSeen, judged by the nested
                        // comparator rather than by ==.
                        targetLastSeenComparator.compareContents(first.lastSeen, second.lastSeen)
                    }

                    is ActivatedBannedActionHistoryItemModel,
                    is ActivatedDeletedActionHistoryItemModel,
                    is CanAccessClosedActionHistoryItemModel,
                    is CanNotAccessClosedActionHistoryItemModel,
                    is ClosedIsClosedActionHistoryItemModel,
                    is DeactivatedBannedActionHistoryItemModel,
                    is DeactivatedDeletedActionHistoryItemModel,
                    is SubscriptionActionHistoryItemModel -> true

                    is AccountAccessActionHistoryItemModel,
                    is OpenedIsClosedActionHistoryItemModel -> true

                    is FirstNameActionHistoryItemModel -> {
                        // The types matched just above return true outright, so for them the
                        // shared fields alone decide the result; the name entries from here on add
                        // their own fields.
                        second as FirstNameActionHistoryItemModel
                        first.firstName == second.firstName &&
                        first.newFirstName == second.newFirstName
                    }

                    is LastNameActionHistoryItemModel -> {
                        // First and last name entries compare both the old and the new value, like
                        // the Change branches below.
                        second as LastNameActionHistoryItemModel
                        first.lastName == second.lastName &&
                                first.newLastName == second.newLastName
                    }

                    is MaidenNameSetActionHistoryItemModel -> {
                        second as MaidenNameSetActionHistoryItemModel
                        // Set branches compare only the new value, Change branches compare both
                        // the old and the new, and Remove branches compare only the old value.
                        // This split repeats for maiden name, nickname, screen name and status.
                        first.newMaidenName == second.newMaidenName
                    }

                    is MaidenNameChangeActionHistoryItemModel -> {
                        second as MaidenNameChangeActionHistoryItemModel
                        first.maidenName == second.maidenName &&
                                first.newMaidenName == second.newMaidenName
                    }

                    is MaidenNameRemoveActionHistoryItemModel -> {
                        second as MaidenNameRemoveActionHistoryItemModel
                        first.maidenName == second.maidenName
                    }

                    is NicknameSetActionHistoryItemModel -> {
                        second as NicknameSetActionHistoryItemModel
                        first.newNickname == second.newNickname
                    }

                    is NicknameChangeActionHistoryItemModel -> {
                        second as NicknameChangeActionHistoryItemModel
                        first.nickname == second.nickname &&
                                first.newNickname == second.newNickname
                    }

                    is NicknameRemoveActionHistoryItemModel -> {
                        second as NicknameRemoveActionHistoryItemModel
                        first.nickname == second.nickname
                    }

                    is PhotoActionHistoryItemModel -> {
                        // Photo entries compare only the new photo, so an entry whose other photo
                        // data differed but whose newPhoto matched would still count as unchanged.
                        second as PhotoActionHistoryItemModel
                        first.newPhoto == second.newPhoto
                    }

                    is ScreenNameSetActionHistoryItemModel -> {
                        second as ScreenNameSetActionHistoryItemModel
                        first.newScreenName == second.newScreenName
                    }

                    is ScreenNameChangeActionHistoryItemModel -> {
                        second as ScreenNameChangeActionHistoryItemModel
                        first.screenName == second.screenName &&
                                first.newScreenName == second.newScreenName
                    }

                    is ScreenNameRemoveActionHistoryItemModel -> {
                        second as ScreenNameRemoveActionHistoryItemModel
                        first.screenName == second.screenName
                    }

                    is SexActionHistoryItemModel -> {
                        // Sex entries likewise compare only the new value.
                        second as SexActionHistoryItemModel
                        first.newSex == second.newSex
                    }

                    is StatusSetActionHistoryItemModel -> {
                        second as StatusSetActionHistoryItemModel
                        // Status entries follow the same set, change and remove split as the name
                        // fields above.
                        first.newStatus == second.newStatus
                    }

                    is StatusChangeActionHistoryItemModel -> {
                        second as StatusChangeActionHistoryItemModel
                        first.status == second.status &&
                                first.newStatus == second.newStatus
                    }

                    is StatusRemoveActionHistoryItemModel -> {
                        second as StatusRemoveActionHistoryItemModel
                        first.status == second.status
                    }

                    is StatusAudioActionHistoryItemModel -> {
                        // The formatted audio title, the audio link and both audio owner links
                        // were already compared in the shared chain, so only raw values are added
                        // here.
                        second as StatusAudioActionHistoryItemModel
                        // id is checked again here, on top of areItemsTheSame. The audio
                        // fields then add the track ids and the artist.
                        first.id == second.id &&
                        first.audioId == second.audioId &&
                        first.audioOwnerId == second.audioOwnerId &&
                        first.audioArtist == second.audioArtist
                    }

                    is OnlineOnlineApplicationOnlineActionHistoryItemModel -> {
                        second as OnlineOnlineApplicationOnlineActionHistoryItemModel
                        // The three online-application branches share one rule: onlineMobile by
                        // ==, then the application and lastSeen through the nested comparators,
                        // left to right, so a mismatch in onlineMobile skips both nested calls.
                        first.onlineMobile == second.onlineMobile &&
                                applicationComparator.compareContents(
                                    old = first.onlineApplication,
                                    new = second.onlineApplication
                                ) &&
                                targetLastSeenComparator.compareContents(
                                    old = first.lastSeen,
                                    new = second.lastSeen
                                )
                    }

                    is OnlineSwapOnlineApplicationOnlineActionHistoryItemModel -> {
                        second as OnlineSwapOnlineApplicationOnlineActionHistoryItemModel
                        // Example: equal onlineMobile and application but a different lastSeen
                        // makes only the last call return false, and the whole entry counts as
                        // changed.
                        first.onlineMobile == second.onlineMobile &&
                                applicationComparator.compareContents(
                                    old = first.onlineApplication,
                                    new = second.onlineApplication
                                ) &&
                                targetLastSeenComparator.compareContents(
                                    old = first.lastSeen,
                                    new = second.lastSeen
                                )
                    }

                    is OfflineOnlineApplicationOnlineActionHistoryItemModel -> {
                        second as OfflineOnlineApplicationOnlineActionHistoryItemModel
                        // first goes in as old and second as new, the same order every nested call
                        // in this method uses.
                        first.onlineMobile == second.onlineMobile &&
                                applicationComparator.compareContents(
                                    old = first.onlineApplication,
                                    new = second.onlineApplication
                                ) &&
                                targetLastSeenComparator.compareContents(
                                    old = first.lastSeen,
                                    new = second.lastSeen
                                )
                    }

                    is OfflineSwapOnlineActionHistoryItemModel -> {
                        second as OfflineSwapOnlineActionHistoryItemModel
                        // The offline swap entry has no application or onlineMobile to check, so
                        // its lastSeen alone decides beyond the shared fields.
                        targetLastSeenComparator.compareContents(
                            old = first.lastSeen,
                            new = second.lastSeen
                        )
                    }
                }
    }
}

/*
 * Decides whether two TargetModel values are the same target and whether anything about that
 * target changed. Identity comes from id alone. Contents are checked field by field with ==, and
 * the nested audio, application, last-seen and four subscription-state values go to their own
 * comparators, which are held as fields. areContentsTheSame only forwards to isContentSame, which
 * other code can also call directly.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.target.TargetModel
import differ.DetailedItemDiffer

class TargetModelModelsComparator : DetailedItemDiffer<TargetModel>() {

    /**
     * Each TargetModelModelsComparator holds one instance of each nested comparator, and
     * subscriptionStateComparator serves all four subscription-state fields.
     */
    val statusAudioComparator = StatusAudioModelModelsComparator()
    val vkApplicationComparator = VkApplicationModelModelsComparator()
    val targetLastSeenComparator = TargetLastSeenModelModelsComparator()
    val subscriptionStateComparator = TargetSubscriptionStateModelModelsComparator()

    override fun areItemsTheSame(oldItem: TargetModel, newItem: TargetModel): Boolean {
        // Only id decides identity, so a target whose other fields all changed still counts as the
        // same item.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TargetModel, newItem: TargetModel): Boolean {
        return isContentSame(oldItem, newItem)
    }

    fun isContentSame(oldItem: TargetModel, newItem: TargetModel): Boolean {
        // The chain of && stops at the first mismatch, so a nested comparator runs only when every
        // earlier field matched. For example, a changed firstName returns false before statusAudio
        // is looked at. id is not part of this check; only vkId is.
        return oldItem.vkId == newItem.vkId &&
                oldItem.screenName == newItem.screenName &&
                oldItem.firstName == newItem.firstName &&
                oldItem.lastName == newItem.lastName &&
                oldItem.maidenName == newItem.maidenName &&
                oldItem.nickname == newItem.nickname &&
                oldItem.sex == newItem.sex &&
                oldItem.photo == newItem.photo &&
                oldItem.status == newItem.status &&
                statusAudioComparator.compareContents(oldItem.statusAudio, newItem.statusAudio) &&
                oldItem.statusFormatted == newItem.statusFormatted &&
                oldItem.online == newItem.online &&
                vkApplicationComparator.compareContents(oldItem.onlineApplication, newItem.onlineApplication) &&
                targetLastSeenComparator.compareContents(oldItem.lastSeen, newItem.lastSeen) &&
                oldItem.onlineFormatted == newItem.onlineFormatted &&
                oldItem.lastSeenFormatted == newItem.lastSeenFormatted &&
                oldItem.deactivated == newItem.deactivated &&
                oldItem.isClosed == newItem.isClosed &&
                oldItem.canAccessClosed == newItem.canAccessClosed &&
                subscriptionStateComparator.checkContents(oldItem.actionSubscriptionState, newItem.actionSubscriptionState) &&
                oldItem.friendsCount == newItem.friendsCount &&
                subscriptionStateComparator.checkContents(oldItem.friendSubscriptionState, newItem.friendSubscriptionState) &&
                oldItem.groupsCount == newItem.groupsCount &&
                subscriptionStateComparator.checkContents(oldItem.groupSubscriptionState, newItem.groupSubscriptionState) &&
                oldItem.storiesCount == newItem.storiesCount &&
                oldItem.lastStoryTime == newItem.lastStoryTime &&
                subscriptionStateComparator.checkContents(oldItem.storySubscriptionState, newItem.storySubscriptionState) &&
                oldItem.updated == newItem.updated &&
                oldItem.created == newItem.created
    }

}

/*
 * Compares UserDetailedModel values, with identity by id. Contents cover the profile fields,
 * authorization, balance, the advertising-hide expiry in both raw and formatted form, and
 * balanceHistoryLastId. The content check is a static companion function, so it can be called
 * without an instance, and areContentsTheSame forwards to it.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.user.UserDetailedModel
import differ.DetailedItemDiffer

class UserDetailedModelModelsComparator : DetailedItemDiffer<UserDetailedModel>() {

    override fun areItemsTheSame(oldItem: UserDetailedModel, newItem: UserDetailedModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UserDetailedModel, newItem: UserDetailedModel): Boolean {
        return isContentSame(oldItem, newItem)
    }

    companion object {
        @JvmStatic
        fun isContentSame(oldItem: UserDetailedModel, newItem: UserDetailedModel): Boolean {
            // id is not compared here, so two users with different ids but equal fields count as
            // having equal contents.
            return oldItem.screenName == newItem.screenName &&
                    oldItem.firstName == newItem.firstName &&
                    oldItem.lastName == newItem.lastName &&
                    oldItem.sex == newItem.sex &&
                    oldItem.photo == newItem.photo &&
                    oldItem.authorized == newItem.authorized &&
                    oldItem.balance == newItem.balance &&
                    oldItem.advertisingHideExpireFormatted == newItem.advertisingHideExpireFormatted &&
                    oldItem.advertisingHideExpire == newItem.advertisingHideExpire &&
                    oldItem.balanceHistoryLastId == newItem.balanceHistoryLastId
        }
    }

}

/*
 * Compares the rows of a user authorization list, which come in several model types. Identity does
 * not depend on any field: areItemsTheSame runs assertKnownType and then returns true for any
 * pair. isContentSame compares contents per type, by lorroTo or by text. Description and divider
 * rows are not compared at all and always match. The instance overrides forward to the static
 * helpers.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationApplicationUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationCodeUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationSiteUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.DefaultMarginDividerUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.DescriptionUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.TextUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.ViewMarginDividerUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.LorroToUserAuthorizationItemModel
import differ.DetailedItemDiffer

class UserAuthorizationItemModelModelsComparator : DetailedItemDiffer<UserAuthorizationItemModel>() {

    companion object {
        // Every item of a known type counts as the same item; an unknown type fails here.
        @JvmStatic
        fun assertKnownType(oldItem: UserAuthorizationItemModel, newItem: UserAuthorizationItemModel) {
            // Only the type of oldItem is matched, newItem is never inspected, and every branch
            // does nothing.
            when (oldItem) {
                is DescriptionUserAuthorizationItemModel -> {}
                is ViewMarginDividerUserAuthorizationItemModel -> {}
                is AuthorizationApplicationUserAuthorizationItemModel -> {}
                is AuthorizationSiteUserAuthorizationItemModel -> {}
                is DefaultMarginDividerUserAuthorizationItemModel -> {}
                is AuthorizationCodeUserAuthorizationItemModel -> {}
            }
        }

        @JvmStatic
        fun isContentSame(oldItem: UserAuthorizationItemModel, newItem: UserAuthorizationItemModel): Boolean {
            // Expects newItem to be of the same type as oldItem, because each comparing branch
            // casts newItem to oldItem's type and the cast throws on a mismatch. For example, two
            // TextUserAuthorizationItemModel rows with different text return false.
            return when (oldItem) {
                is LorroToUserAuthorizationItemModel -> {
                    oldItem.lorroTo == (newItem as LorroToUserAuthorizationItemModel).lorroTo
                }
                is DescriptionUserAuthorizationItemModel -> {
                    true
                }
                is ViewMarginDividerUserAuthorizationItemModel -> {
                    true
                }
                is TextUserAuthorizationItemModel -> {
                    oldItem.text == (newItem as TextUserAuthorizationItemModel).text
                }
                // This branch has no is, so it compares oldItem by equality with the value
                // DefaultMarginDividerUserAuthorizationItemModel rather than by type.
                DefaultMarginDividerUserAuthorizationItemModel -> {
                    true
                }
                is AuthorizationCodeUserAuthorizationItemModel -> {
                    oldItem.text == (newItem as AuthorizationCodeUserAuthorizationItemModel).text
                }
            }
        }
    }

    override fun areItemsTheSame(oldItem: UserAuthorizationItemModel, newItem: UserAuthorizationItemModel): Boolean {
        // assertKnownType returns nothing, so this method gives true for every pair whose check
        // completes.
        assertKnownType(oldItem, newItem)
        return true
    }

    override fun areContentsTheSame(oldItem: UserAuthorizationItemModel, newItem: UserAuthorizationItemModel): Boolean {
        return isContentSame(oldItem, newItem)
    }

}

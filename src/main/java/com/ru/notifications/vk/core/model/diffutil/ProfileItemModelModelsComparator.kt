/*
 * Diffs ProfileItemModel rows of two subtypes, TitleIconProfileItemModel and
 * UrlTitleIconProfileItemModel. Both overrides cast to ProfileItemModel and pass the pair to
 * companion functions, which first require the same concrete class. Title decides identity.
 * Content compares icon and badgeNew, and also url for the URL subtype.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.profile.ProfileItemModel
import com.ru.notifications.vk.core.model.profile.TitleIconProfileItemModel
import com.ru.notifications.vk.core.model.profile.UrlTitleIconProfileItemModel
import differ.DetailedItemDiffer

class ProfileItemModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as ProfileItemModel
        val newModel = newItem as ProfileItemModel
        return areIdentitiesEqual(oldModel, newModel)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as ProfileItemModel
        val newModel = newItem as ProfileItemModel
        return areContentsEqual(oldModel, newModel)
    }

    companion object {

        /**
         * Both branches compare only title, but each must cast newModel first because title is
         * read through the subtype. With no else branch, a new subtype needs a branch here.
         */
        fun areIdentitiesEqual(oldModel: ProfileItemModel, newModel: ProfileItemModel): Boolean {
            if (oldModel.javaClass != newModel.javaClass) return false
            return when (oldModel) {
                is TitleIconProfileItemModel -> {
                    (newModel as TitleIconProfileItemModel)
                    if (oldModel.title != newModel.title) return false
                    true
                }
                is UrlTitleIconProfileItemModel -> {
                    (newModel as UrlTitleIconProfileItemModel)
                    if (oldModel.title != newModel.title) return false
                    true
                }
            }
        }

        /**
         * Title is left to areIdentitiesEqual. Example: a URL row whose url changes while its
         * title stays the same is the same item with changed content.
         */
        internal fun areContentsEqual(oldModel: ProfileItemModel, newModel: ProfileItemModel): Boolean {
            if (oldModel.javaClass != newModel.javaClass) return false
            return when (oldModel) {
                is TitleIconProfileItemModel -> {
                    (newModel as TitleIconProfileItemModel)
                    if (oldModel.icon != newModel.icon) return false
                    if (oldModel.badgeNew != newModel.badgeNew) return false
                    true
                }
                is UrlTitleIconProfileItemModel -> {
                    (newModel as UrlTitleIconProfileItemModel)
                    if (oldModel.icon != newModel.icon) return false
                    if (oldModel.badgeNew != newModel.badgeNew) return false
                    if (oldModel.url != newModel.url) return false
                    true
                }
            }
        }

    }
}

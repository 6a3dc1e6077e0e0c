/*
 * Answers the profile list's diffing questions for two row types, UserDetailedModel and
 * ProfileItemModel, and the value of kind picks the question. Kinds 0 and 1 call the comparator
 * types directly. The other kinds use the comparator instances held by ProfileViewModel. Only p1's
 * type is checked, and p2 is cast to match it, so both arguments must share a type or the cast
 * throws ClassCastException.
 */
package profile

import ui.binding.BaseViewBindingItem
import com.ru.notifications.vk.core.model.profile.ProfileItemModel
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import com.ru.notifications.vk.core.model.diffutil.ProfileItemModelModelsComparator
import com.ru.notifications.vk.core.model.diffutil.UserDetailedModelModelsComparator
import app.profile.items.ParcelableDataItem
import app.profile.items.UserProfileItem

// kind 0 compares identities, 1 compares contents, any other value compares a cached item with a new model
internal class ProfileDiffCallback(
    val viewModel: ProfileViewModel,
    val kind: Int
) : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? {
        when (kind) {
            0 -> {
                val model = p1
                return if (model is UserDetailedModel) {
                    val userDetailedModel = p2 as UserDetailedModel
                    // Two users count as the same row when their ids match, and their other fields
                    // are left to kind 1.
                    model.id == userDetailedModel.id
                } else if (model is ProfileItemModel) {
                    ProfileItemModelModelsComparator.areIdentitiesEqual(model, p2 as ProfileItemModel)
                } else throw Throwable("ModelsComparator for ${model::class} not found!")
            }
            1 -> {
                val model = p1
                return if (model is UserDetailedModel) {
                    UserDetailedModelModelsComparator.isContentSame(model, p2 as UserDetailedModel)
                } else if (model is ProfileItemModel) {
                    ProfileItemModelModelsComparator.areContentsEqual(model, p2 as ProfileItemModel)
                } else throw Throwable("ModelsComparator for ${model::class} not found!")
            }
            else -> {
                // Here p1 is a row already built for the list, so its old model is read from its
                // payload, while p2 is the new bare model.
                val item = p1 as BaseViewBindingItem
                return if (item is UserProfileItem) {
                    viewModel.userComparator.areContentsTheSame(item.payload as UserDetailedModel, p2 as UserDetailedModel)
                } else if (item is ParcelableDataItem<*>) {
                    viewModel.profileItemComparator.areContentsTheSame(item.payload as ProfileItemModel, p2 as ProfileItemModel)
                } else {
                    throw Throwable("ModelsComparator for ${item.payload!!::class} not found!")
                }
            }
        }
    }
}

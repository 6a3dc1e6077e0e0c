/*
 * One function object serves three list diff checks, chosen by type: 0 checks model types, 1
 * compares content, and any other value compares item identity through the view model's
 * comparator. A model class it does not know throws.
 */
package app.userauthorization

import app.userauthorization.items.UserAuthorizationItem as BindingItem
import com.ru.notifications.vk.core.model.diffutil.UserAuthorizationItemModelModelsComparator
import app.userauthorization.items.UserAuthorizationItem
import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel

/**
 * Сравниватель моделей списка элементов, с функционалом "UserAuthorization"
 */
class UserAuthorizationComparator(private val viewModel: UserAuthorizationViewModel, private val type: Int) : (Any, Any) -> Boolean {

    override fun invoke(p1: Any, p2: Any): Boolean = when (type) {
        0 -> {
            // Item models go through assertKnownType, strings pass unchecked and anything else
            // throws. The branch yields true whenever nothing threw.
            when (p1) {
                is UserAuthorizationItemModel -> UserAuthorizationItemModelModelsComparator.assertKnownType(p1, p2 as UserAuthorizationItemModel)
                is String -> Unit
                else -> throw Throwable("ModelsComparator for ${p1::class} not found!")
            }
            true
        }
        // Strings have the same content only when p2 is an equal string. For an item model, p2
        // must also be a UserAuthorizationItemModel, or the cast throws. Other types need p1 to be
        // an item whose payload is a model, matched against the plain model p2.
        1 -> when (p1) {
            is UserAuthorizationItemModel -> UserAuthorizationItemModelModelsComparator.isContentSame(p1, p2 as UserAuthorizationItemModel)
            is String -> p1 == p2
            else -> throw Throwable("ModelsComparator for ${p1::class} not found!")
        }
        else -> when (val cacheItem = p1 as BindingItem) {
            is UserAuthorizationItem -> viewModel.modelsComparator.areItemsTheSame(cacheItem.payload as UserAuthorizationItemModel, p2 as UserAuthorizationItemModel)
            else -> throw Throwable("ModelsComparator for ${cacheItem.payload!!::class} not found!")
        }
    }

}

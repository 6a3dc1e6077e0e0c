/*
 * By its type, one function object is either the click handler for one kind of authorization row
 * or the mapper from models to list items. Types 0 and 1 dispatch an authorization effect to the
 * view model's repository. Type 2 emits the clicked code model on the view model's action flow.
 * Any other type builds static or clickable items and hands the clickable ones the view model's
 * three handlers, which are built with types 0 to 2.
 */
package app.userauthorization

import app.effects.AuthorizeViaApplication as ApplicationAuthorizationClicked
import app.effects.GarvaToContinuation as SiteAuthorizationClicked
import app.userauthorization.items.ClickableUserAuthorizationItem
import app.userauthorization.items.StaticUserAuthorizationItem
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationApplicationUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationCodeUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationSiteUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.DefaultMarginDividerUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.DescriptionUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.ViewMarginDividerUserAuthorizationItemModel
import com.ru.notifications.vk.feature.userauthorization.R
import kotlinx.coroutines.launch

/**
 * Преобразователь моделей списка элементов, с функционалом "UserAuthorization"
 */
class UserAuthorizationItemMapper(private val viewModel: UserAuthorizationViewModel, private val type: Int) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        when (type) {
            0 -> {
                // The cast only checks the row kind: a wrong model throws before anything is
                // dispatched.
                p1 as AuthorizationApplicationUserAuthorizationItemModel
                viewModel.repository.dispatch(ApplicationAuthorizationClicked)
            }
            1 -> {
                p1 as AuthorizationSiteUserAuthorizationItemModel
                viewModel.repository.dispatch(SiteAuthorizationClicked)
            }
            2 -> {
                val model = p1 as AuthorizationCodeUserAuthorizationItemModel
                // Emitting suspends, so it is launched on the view model scope and the handler
                // returns at once. The flow has no replay or buffer, so the model is lost if no
                // collector is active.
                viewModel.scopeProvider().scope.launch {
                    viewModel._actionFlow1.emit(model)
                }
            }
            else -> {
                if (p1 !is UserAuthorizationItemModel) {
                    throw Throwable("Mapper for ${p1::class} not found!")
                }
                // The handlers are read from the view model, so all clickable items share its
                // three instances rather than getting new ones for each item.
                val onAuthorizationApplicationClickListener = viewModel.applicationClickListener
                val onAuthorizationSiteClickListener = viewModel.siteClickListener
                val onAuthorizationCodeClickListener = viewModel.codeClickListener
                // Descriptions and the two divider kinds become static items with their own
                // layouts. The three authorization kinds become clickable items wired to the
                // matching handler.
                return when (p1) {
                    is DescriptionUserAuthorizationItemModel -> StaticUserAuthorizationItem(R.layout.item_user_authorization_description, 2, p1, 1, true)
                    is ViewMarginDividerUserAuthorizationItemModel -> StaticUserAuthorizationItem(R.layout.item_user_authorization_divider_view_margin, 2, p1, 2, false)
                    is AuthorizationApplicationUserAuthorizationItemModel -> ClickableUserAuthorizationItem(p1, onAuthorizationApplicationClickListener)
                    is AuthorizationSiteUserAuthorizationItemModel -> ClickableUserAuthorizationItem(p1, onAuthorizationSiteClickListener)
                    is DefaultMarginDividerUserAuthorizationItemModel -> StaticUserAuthorizationItem(R.layout.item_user_authorization_divider_default_margin, 2, p1, 0, false)
                    is AuthorizationCodeUserAuthorizationItemModel -> ClickableUserAuthorizationItem(p1, onAuthorizationCodeClickListener)
                }
            }
        }
        // The click branches fall through to here and return Unit. Only the mapping branch returns
        // an item.
        return Unit
    }

}

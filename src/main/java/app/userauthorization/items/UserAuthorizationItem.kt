package app.userauthorization.items

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationCodeUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.TextUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel
import ui.binding.BaseViewBindingItem

/**
 * A row of the sign-in sheet: the model it shows (the payload), drawn with [layout] (0: a text
 * row); a row with a text shows it.
 */
open class UserAuthorizationItem(layout: Int, val model: UserAuthorizationItemModel) : BaseViewBindingItem(layout, payload = model) {

    override fun createViewBinding(view: View): ViewBinding = ViewBinding { view }

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        val text = when (model) {
            is TextUserAuthorizationItemModel -> model.text
            is AuthorizationCodeUserAuthorizationItemModel -> model.text
            else -> null
        }
        if (text != null) (viewBinding.root as? TextView)?.text = text
    }
}

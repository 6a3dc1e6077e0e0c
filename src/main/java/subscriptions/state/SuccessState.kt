/*
 * Success variant of SubscriptionState: the entered link, the row list and the add button.
 */
package subscriptions.state

import com.ru.notifications.vk.core.model.TitleEnabledButtonModel

data class SuccessState(
    val link: String?,
    val itemList: ArrayList<Any?>,
    val button: TitleEnabledButtonModel
) :
    SubscriptionState {

    /**
     * Prints "Success(", not the class name.
     */
    override fun toString(): String {
        return "Success(link=" + link + ", itemList=" + itemList + ", button=" + button + ")"
    }
}

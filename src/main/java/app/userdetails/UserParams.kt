/*
 * Carries the user model to save; toString labels it Parameters.
 */
package app.userdetails

import com.ru.notifications.vk.core.model.user.UserDetailedModel

data class UserParams(
    val model: UserDetailedModel
) {
    override fun toString(): String = "Parameters(model=$model)"
}

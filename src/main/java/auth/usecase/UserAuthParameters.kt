/*
 * Wraps the model that SaveUserAuthEmitter saves; toString prints it under the name Parameters.
 */
package auth.usecase

import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationDataModel

data class UserAuthParameters(
    val model: UserAuthorizationDataModel
) {
    override fun toString(): String = "Parameters(model=$model)"
}

/*
 * Action that the store launches on IO to run authorization with a result model.
 */
package app.effects

import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationResultModel

data class UserAuthorizationAction(
    val userAuthorizationResultModel: UserAuthorizationResultModel,
) : AuthAction {
    /**
     * Its toString label is UserAuthorizationV2, not the class name.
     */
    override fun toString(): String =
        "UserAuthorizationV2(userAuthorizationResultModel=$userAuthorizationResultModel)"
}

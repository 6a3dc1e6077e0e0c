/*
 * State whose server list, three lorroTo ids and model list are all non-null, while
 * resultAuthorization and the stored model may still be null.
 */
package app.effects

import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationResultModel

data class SuccessState(
    val serverList: List<Any>,
    val authorizationLorroTo: String,
    val selectedLorroTo: String,
    val preferredLorroTo: String,
    val resultAuthorization: Boolean?,
    val userAuthorizationResultModel: UserAuthorizationResultModel?,
    val modelList: List<Any>,
) : AuthState {
    /**
     * Prints with the label "Success" and all seven fields in declaration order.
     */
    override fun toString(): String =
        "Success(serverList=$serverList, authorizationLorroTo=$authorizationLorroTo, " +
            "selectedLorroTo=$selectedLorroTo, preferredLorroTo=$preferredLorroTo, " +
            "resultAuthorization=$resultAuthorization, userAuthorizationResultModel=$userAuthorizationResultModel, " +
            "modelList=$modelList)"
}

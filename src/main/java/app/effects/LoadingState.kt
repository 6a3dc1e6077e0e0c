/*
 * State the store is created in, with all seven fields null; any field may be null.
 */
package app.effects

import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationResultModel

data class LoadingState(
    val serverList: List<@JvmSuppressWildcards Any>?,
    val authorizationLorroTo: String?,
    val selectedLorroTo: String?,
    val preferredLorroTo: String?,
    val resultAuthorization: Boolean?,
    val userAuthorizationResultModel: UserAuthorizationResultModel?,
    val modelList: List<@JvmSuppressWildcards Any>?,
) : AuthState {
    /**
     * Prints with the label "Loading" instead of the class name and lists all seven fields in
     * declaration order.
     */
    override fun toString(): String =
        "Loading(serverList=$serverList, authorizationLorroTo=$authorizationLorroTo, " +
            "selectedLorroTo=$selectedLorroTo, preferredLorroTo=$preferredLorroTo, " +
            "resultAuthorization=$resultAuthorization, userAuthorizationResultModel=$userAuthorizationResultModel, " +
            "modelList=$modelList)"
}

package app.store

import account.data.AuthorizationController
import android.content.Context
import app.effects.AuthorizationApplicationV2
import app.effects.AuthorizationEffect
import app.effects.AuthorizationSiteV2
import app.effects.DismissAuthorizationEffect
import app.effects.FirstLoad
import app.effects.StaticCancellableMessage
import app.effects.UserAuthorizationSource
import app.effects.UserAuthorizationV2Request
import app.history4.UserRepository
import app.prefs.VkPreferences
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationApplicationUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationCodeUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationSiteUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.DefaultMarginDividerUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.DescriptionUserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel
import com.ru.notifications.vk.core.model.userauthorizationitem.ViewMarginDividerUserAuthorizationItemModel
import com.ru.notifications.vk.feature.userauthorization.R
import com.vk.id.utils.VKUtils
import kotlinx.coroutines.CancellationException
import log.ApplicationLogEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import userauthorizationdata.UserAuthorizationLoading
import userauthorizationdata.UserAuthorizationResult
import userauthorizationdata.UserAuthorizationSuccess

/** Click on the "VK application" item of the sign-in sheet. */
object ApplicationAuthorizationClicked : UserAuthorizationSource

/** Click on the "VK site" item of the sign-in sheet. */
object SiteAuthorizationClicked : UserAuthorizationSource

/**
 * Store of the sign-in sheet (UserAuthorizationViewModel's repository). On Initialize it lists the
 * ways to sign in under the description: the VK application (only where VKUtils says it is
 * available), the VK site and a code. A click on the VK site or application item becomes the
 * effect the sheet opens the VK sign-in with, for the VK application id the server named last
 * (VkPreferences). The VK sign-in result (UserAuthorizationV2Request) goes to the server
 * (v2/user/authorization); the user it names becomes the session's user and the sheet closes.
 */
class AuthService(
    private val info: String?,
    private val context: Context,
    private val userRepository: UserRepository,
    private val authorizationController: AuthorizationController,
    private val vkPreferences: VkPreferences,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val mutableState = MutableStateFlow<UserAuthorizationResult>(UserAuthorizationLoading)
    val state: StateFlow<UserAuthorizationResult> = mutableState.asStateFlow()

    private val mutableEffects = MutableSharedFlow<AuthorizationEffect>(extraBufferCapacity = 8)
    val effects: SharedFlow<AuthorizationEffect> = mutableEffects.asSharedFlow()

    private val lorroTo: String
        get() = vkPreferences.settings.getString("${VkPreferences::class.simpleName}_vk_application_id").orEmpty()

    fun dispatch(event: UserAuthorizationSource) {
        when (event) {
            is FirstLoad -> mutableState.value = UserAuthorizationSuccess(items())
            is ApplicationAuthorizationClicked -> mutableEffects.tryEmit(AuthorizationApplicationV2(lorroTo))
            is SiteAuthorizationClicked -> mutableEffects.tryEmit(AuthorizationSiteV2(lorroTo))
            is UserAuthorizationV2Request -> scope.launch {
                try {
                    val user = userRepository.fetchUserByDetails(
                        event.lorroTo, event.code, event.codeVerifier, event.redirectUri, event.deviceId, event.state,
                    )
                    authorizationController.refreshAuthorization(user.id)
                    mutableEffects.emit(DismissAuthorizationEffect)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (e is ApplicationLogEntry) {
                        // The server names the VK application to sign in with: kept for the next try.
                        vkPreferences.setLorroTo(e.lorroTo)
                        mutableState.value = UserAuthorizationSuccess(items())
                    }
                    mutableEffects.emit(StaticCancellableMessage(e.message ?: context.getString(R.string.user_authorization_error)))
                }
            }
            else -> Unit
        }
    }

    private fun items(): List<UserAuthorizationItemModel> {
        val items = ArrayList<UserAuthorizationItemModel>()
        items.add(DescriptionUserAuthorizationItemModel(info?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.user_authorization_description)))
        items.add(ViewMarginDividerUserAuthorizationItemModel)
        if (VKUtils.isVkApplicationAvailable(context)) {
            items.add(AuthorizationApplicationUserAuthorizationItemModel(context.getString(R.string.user_authorization_application), lorroTo))
        }
        items.add(AuthorizationSiteUserAuthorizationItemModel(context.getString(R.string.user_authorization_site), lorroTo))
        items.add(DefaultMarginDividerUserAuthorizationItemModel)
        items.add(AuthorizationCodeUserAuthorizationItemModel(context.getString(R.string.authorize_via_code)))
        return items
    }

    fun release() {
        scope.cancel()
    }
}

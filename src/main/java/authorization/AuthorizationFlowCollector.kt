package authorization

import app.authorization.flow.ScreenItemsFactory
import app.effects.CacheLoad
import app.effects.CacheLoadComplete
import app.store.QueuedMiddlewareResult
import auth.UserAuthorizationFetcher
import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationDataModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Takes the sign-in sheet's stored data for UserAuthorizationFetcher: the loaded state it shows
 * until the server answers (the sheet's own text before the server's, the VK application chosen
 * last before the server's preferred one). Nothing stored leaves [result] as it is.
 */
class AuthorizationFlowCollector(
    private val fetcher: UserAuthorizationFetcher,
    private val applicationId: String?,
    private val result: Ref.ObjectRef<QueuedMiddlewareResult?>,
    private val action: CacheLoad,
) : FlowCollector<UserAuthorizationDataModel?> {
    override suspend fun emit(value: UserAuthorizationDataModel?) {
        val data = value ?: return
        fetcher.checkActive()
        val selectedLorroTo = applicationId ?: data.preferredLorroTo
        @Suppress("UNCHECKED_CAST")
        result.element = QueuedMiddlewareResult(
            CacheLoadComplete(
                ArrayList<Any>(data.serverList),
                data.authorizationLorroTo,
                selectedLorroTo,
                data.preferredLorroTo,
                ScreenItemsFactory.buildAuthorizationItems(
                    action.info.takeUnless { it.isNullOrEmpty() } ?: data.text,
                    action.vkApplicationAvailable,
                    data.authorizationLorroTo,
                    selectedLorroTo,
                ) as List<Any>,
            ),
            null,
        )
    }
}

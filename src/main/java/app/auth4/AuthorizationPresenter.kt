/*
 * Runs one user authorization as a queued middleware step. execute passes a UserAuthorizationV2
 * action to loadAuthorization, which builds AuthorizationParameters, collects an AuthorizeFlow
 * through CachedFlow and turns the outcome into a QueuedMiddlewareResult. On success the session
 * is refreshed and DismissRequested is queued. On failure the error is logged, a user-facing
 * message may be queued, and a follow-up action is chosen, with the server's lorroTo saved first
 * for an ApplicationLogEntry. The intent and the effect list are filled by the flow's lambdas and
 * read once collection ends.
 */
package app.auth4

import account.data.AuthorizationController
import app.auth2.AuthorizationParameters
import app.auth2.AuthorizeFlow
import app.auth2.AuthorizeUseCase
import app.collect.LogEvent as FailureEvent
import app.flow.CachedFlow
import vkapplication.VkApplicationLoadCompleteAction as NoneEffect
import app.history.items2.StaticCancellableMessage
import app.history.items2.UserAuthorizationV2
import app.history.items2.LorroToChanged
import app.history.items2.BaseItem as WidgetItem
import app.store.Action
import authevents.DismissRequested
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.lorroto.SaveLorroToUseCase
import app.lorroto.Parameters as LorroToParams
import com.ru.notifications.vk.core.model.user.UserModel
import crashlytics.CrashlyticsController
import errors.displayMessage
import kotlinx.coroutines.flow.catch
import kotlin.jvm.internal.Ref
import log.ApiException
import log.ApplicationLogEntry

internal class AuthorizationPresenter(
    private val userAuthorizationV2UseCase: AuthorizeUseCase,
    private val lorroToSetServerPreferencesUseCase: SaveLorroToUseCase,
    private val authorizationController: AuthorizationController,
    val crashlyticsController: CrashlyticsController,
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean {
        action as UserAuthorizationV2
        return true
    }

    /**
     * Each action is cast to UserAuthorizationV2, so only that action type reaches
     * loadAuthorization.
     */
    override suspend fun execute(action: Action): QueuedMiddlewareResult =
        loadAuthorization(action as UserAuthorizationV2)

    override fun handle(action: Action) {
        action as UserAuthorizationV2
    }

    suspend fun loadAuthorization(
        action: UserAuthorizationV2,
    ): QueuedMiddlewareResult {
        checkActive()

        // A Ref because the catch lambda sets it. It stays null on success, so the result's intent
        // is then null.
        val actionHistorySyncCoroutine = Ref.ObjectRef<HistoryAction?>()
        // Collects the effects: DismissRequested on success, or a StaticCancellableMessage on a
        // failure that has a display message.
        val widgetItems = mutableListOf<WidgetItem>()

        val parameters = AuthorizationParameters(
            action.lorroTo,
            action.code,
            action.codeVerifier,
            action.redirectUri,
            action.deviceId,
            action.state
        )

        // catch sees only errors from the authorization flow. An exception thrown inside collect,
        // such as one from refreshAuthorization, is not caught and leaves loadAuthorization. After
        // an error the flow ends, so collect never runs for a failed authorization.
        CachedFlow(
            AuthorizeFlow(
                userAuthorizationV2UseCase,
                parameters
            )
        )
            .catch { throwable: Throwable ->
                val tag = AuthorizationPresenter::class.simpleName
                // An ApiException contributes errorMessage() rather than its plain message, after
                // the simple class name and a newline.
                val message = "$tag\n${
                    if (throwable is ApiException) {
                        throwable.errorMessage()
                    } else throwable.message
                }"
                crashlyticsController.log(
                    FailureEvent(
                        message,
                        throwable
                    )
                )
                checkActive()
                val userMessage = throwable.displayMessage()
                if (userMessage != null) {
                    widgetItems.add(StaticCancellableMessage(userMessage))
                }

                // For example, an ApplicationLogEntry carrying a new lorroTo yields the intent
                // LorroToChanged(lorroTo), while any other error yields NoneEffect.
                if (throwable !is ApplicationLogEntry) {
                    actionHistorySyncCoroutine.element = NoneEffect
                } else {
                    // The server reported another VK application id: store it before reporting the change.
                    lorroToSetServerPreferencesUseCase.saveLorroTo(
                        LorroToParams(
                            throwable.lorroTo
                        )
                    )
                        .catch { throwable: Throwable ->
                            val className = AuthorizationPresenter::class.simpleName
                            // Errors from saving are logged and dropped, so LorroToChanged is
                            // still set below even if the save failed. The empty collect only runs
                            // the save flow.
                            val message = "$className\n${throwable.message}"
                            crashlyticsController.log(
                                FailureEvent(
                                    message,
                                    throwable
                                )
                            )
                        }
                        .collect { }

                    actionHistorySyncCoroutine.element =
                        LorroToChanged(throwable.lorroTo)
                }
            }
            .collect { user ->
                // The user the server names becomes the session's user, then the dialog closes.
                authorizationController.refreshAuthorization((user as UserModel).id)
                checkActive()
                widgetItems.add(DismissRequested)
            }

        checkActive()

        return QueuedMiddlewareResult(
            actionHistorySyncCoroutine.element,
            widgetItems.toList()
        )
    }
}

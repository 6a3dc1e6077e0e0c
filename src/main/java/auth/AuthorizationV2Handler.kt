/*
 * Exchanges an authorization result for a signed-in user when a UserAuthorizationAction arrives.
 * loadAuthDataV2 copies six fields of the result into AuthorizationParameters and collects the
 * authorize flow. A returned user's id is passed to refreshAuthorization, and no intent is set. On
 * failure the error is logged and may add a user message. The failure also picks the intent:
 * LorroToChanged after saving the id an ApplicationLogEntry carries, else AuthFinishAction.
 */
package auth

import account.data.AuthorizationController
import app.auth2.AuthorizationParameters
import app.auth2.AuthorizeFlow
import app.auth2.AuthorizeUseCase
import app.collect.LogEvent
import app.flow.CachedFlow
import app.authorization.flow.ScreenItemsFactory
import app.effects.AuthAction
import app.effects.AuthFinishAction
import app.effects.StaticCancellableMessage
import app.effects.UserAuthorizationAction
import app.effects.LorroToChanged
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.lorroto.SaveLorroToUseCase
import app.lorroto.Parameters as LorroToParams
import com.ru.notifications.vk.core.model.user.UserModel
import crashlytics.CrashlyticsController
import errors.displayMessage
import kotlinx.coroutines.flow.catch
import log.ApiException
import log.ApplicationLogEntry

internal class AuthorizationV2Handler(
    private val userAuthorizationV2UseCase: AuthorizeUseCase,
    private val lorroToSetServerPreferencesUseCase: SaveLorroToUseCase,
    private val authorizationController: AuthorizationController,
    private val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

    /**
     * Expects an AuthAction, else the cast throws; only the exact class UserAuthorizationAction
     * matches.
     */
    override fun canHandle(action: Action): Boolean {
        return (action as AuthAction).javaClass == UserAuthorizationAction::class.java
    }

    override fun handle(action: Action) {
        action as UserAuthorizationAction
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return loadAuthDataV2(action as UserAuthorizationAction)
    }

    suspend fun loadAuthDataV2(action: UserAuthorizationAction): QueuedMiddlewareResult {
        checkActive()

        var intent: HistoryAction? = null
        val cancellableMessages: MutableList<StaticCancellableMessage> = mutableListOf()

        // These values go into AuthorizationParameters by position, so their order must match its
        // parameter order: applicationId, code, codeVerifier, redirectUri, deviceId, state.
        val applicationId = action.userAuthorizationResultModel.lorroTo
        val code = action.userAuthorizationResultModel.code
        val codeVerifier = action.userAuthorizationResultModel.codeVerifier
        val redirectUri = action.userAuthorizationResultModel.redirectUri
        val deviceId = action.userAuthorizationResultModel.deviceId
        val state = action.userAuthorizationResultModel.state

        // The logged text is the class name plus errorMessage() for an ApiException, and the class
        // name plus message for any other error.
        CachedFlow(
            AuthorizeFlow(
                userAuthorizationV2UseCase,
                AuthorizationParameters(
                    applicationId,
                    code,
                    codeVerifier,
                    redirectUri,
                    deviceId,
                    state
                )
            )
        ).catch { error: Throwable ->
            crashlyticsController.log(
                LogEvent(
                    when (error) {
                        is ApiException -> "${AuthorizationV2Handler::class.simpleName}\n${error.errorMessage()}"
                        else -> "${AuthorizationV2Handler::class.simpleName}\n${error.message}"
                    },
                    error
                )
            )

            // checkActive runs after the error is logged and before any message or intent is
            // recorded.
            checkActive()

            // An error without display text adds no message but still sets an intent below.
            error.displayMessage()?.let { message ->
                StaticCancellableMessage(message)
            }?.let(cancellableMessages::add)

            // An ApplicationLogEntry error carries a new lorroTo. That id is saved and
            // LorroToChanged is returned. Any other error ends the flow with
            // AuthFinishAction.
            when (error) {
                // In the else branch, error is smart-cast to ApplicationLogEntry, which makes
                // error.lorroTo available.
                !is ApplicationLogEntry -> {
                    intent = AuthFinishAction
                }

                else -> {
                    // A failed save is only logged. LorroToChanged is still set below
                    // either way. The empty collect only drives the save.
                    lorroToSetServerPreferencesUseCase.saveLorroTo(
                        LorroToParams(
                            lorroTo = error.lorroTo
                        )
                    ).catch { error2: Throwable ->
                        crashlyticsController.log(
                            LogEvent("${AuthorizationV2Handler::class.simpleName}\n${error2.message}", error2)
                        )
                    }
                        .collect { }

                    intent = LorroToChanged(lorroTo = error.lorroTo)
                }
            }
        }
            .collect { authorizationResult ->
                // The user the server names becomes the session's user.
                authorizationController.refreshAuthorization((authorizationResult as UserModel).id)
            }

        checkActive()

        // Success returns a null intent and no messages. An ApplicationLogEntry failure returns
        // LorroToChanged with its id, plus a message if the error has display text.
        return QueuedMiddlewareResult(
            intent,
            cancellableMessages.toList()
        )
    }
}

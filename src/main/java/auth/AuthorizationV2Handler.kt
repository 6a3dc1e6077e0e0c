package auth

import account.data.AuthorizationController
import app.actionhistory3.TypeUtils
import app.auth2.AuthorizationParameters
import app.auth2.AuthorizeUseCase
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
import app.lorroto.LorroToParams
import log.ApiException
import log.ApplicationLogEntry

/**
 * Handles UserAuthorizationAction by exchanging the result's code for an authorization and passing
 * it to authorizationController.
 */
class AuthorizationV2Handler(
    private val userAuthorizationV2UseCase: AuthorizeUseCase,
    private val lorroToSetServerPreferencesUseCase: SaveLorroToUseCase,
    private val authorizationController: AuthorizationController,
    private val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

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

        // All six fields of the authorization result are forwarded unchanged.
        val applicationId = action.userAuthorizationResultModel.applicationId
        val code = action.userAuthorizationResultModel.code
        val codeVerifier = action.userAuthorizationResultModel.codeVerifier
        val redirectUri = action.userAuthorizationResultModel.redirectUri
        val deviceId = action.userAuthorizationResultModel.deviceId
        val state = action.userAuthorizationResultModel.state

        com.bumptech.glide.d_2.b(
            com.bumptech.glide.d_2.a(
                userAuthorizationV2UseCase(
                    AuthorizationParameters(
                        applicationId = applicationId,
                        code = code,
                        codeVerifier = codeVerifier,
                        redirectUri = redirectUri,
                        deviceId = deviceId,
                        state = state
                    )
                )
            )
        ) { error: Throwable ->
            crashlyticsController.a(
                Log(
                    when (error) {
                        is ApiException -> "${AuthorizationV2Handler::class.simpleName}\n${error.errorMessage()}"
                        else -> "${AuthorizationV2Handler::class.simpleName}\n${error.message}"
                    },
                    error
                )
            )

            // This runs only after the error has been logged.
            checkActive()

            TypeUtils.getNetworkErrorMessage(
                throwable = error
            )?.let { message ->
                StaticCancellableMessage(message)
            }?.let(cancellableMessages::add)

            // An ApplicationLogEntry error carries a new lorroTo. That id is saved and
            // LorroToChanged is returned. Any other error ends the flow with
            // AuthFinishAction.
            when (error) {
                !is ApplicationLogEntry -> {
                    intent = AuthFinishAction
                }

                else -> {
                    // A failed save is only logged. LorroToChanged is still set below
                    // either way. The empty collect only drives the save.
                    com.bumptech.glide.e_2.h(
                        lorroToSetServerPreferencesUseCase(
                            LorroToParams(
                                lorroTo = error.lorroTo
                            )
                        )
                    ) { error2: Throwable ->
                        crashlyticsController.a(
                            Log("${AuthorizationV2Handler::class.simpleName}\n${error2.message}", error2)
                        )
                    }
                        .collect { }

                    intent = LorroToChanged(lorroTo = error.lorroTo)
                }
            }
        }
            .collect { authorizationResult ->
                authorizationController.authorize(authorizationResult)
            }

        checkActive()

        return QueuedMiddlewareResult(
            intent = intent,
            cancellableMessages = cancellableMessages.toList()
        )
    }
}

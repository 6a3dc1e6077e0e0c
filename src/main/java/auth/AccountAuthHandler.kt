/*
 * Loads the authorization screen's data for a Load action. loadAuthData first reads the stored
 * lorroTo, then fetches the authorization data. Each fetched model is written to the cache,
 * triggers app initialization and becomes a LoadComplete intent. Failures of either flow are
 * logged to Crashlytics, and only fetch failures can add a user message. The intent, possibly
 * null, and the messages are returned together as one QueuedMiddlewareResult.
 */
package auth

import account.data.AppInitializer
import app.authorization.flow.ScreenItemsFactory
import app.collect.LogEvent
import app.effects.LoadComplete
import app.flow.CachedFlow
import app.lorroto.ApplicationIdFlowLambda
import app.effects.AuthAction
import app.effects.Load
import app.effects.StaticCancellableMessage
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.lorroto.GetLorroToUseCase
import auth.usecase.SecondaryRepositoryUseCase
import auth.usecase.FetchEmitter
import auth.usecase.SaveUserAuthEmitter
import auth.usecase.UserAuthParameters
import auth.usecase.UserAuthUseCase
import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationDataModel
import crashlytics.CrashlyticsController
import errors.displayMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class AccountAuthHandler(
    private val userAuthorizationDataGetUseCase: SecondaryRepositoryUseCase,
    private val userAuthorizationDataUpdateCacheUseCase: UserAuthUseCase,
    private val lorroToGetServerPreferencesUseCase: GetLorroToUseCase,
    internal val applicationInitializationController: AppInitializer,
    internal val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

    /**
     * Expects an AuthAction, else the cast throws; it matches only the exact class Load, not
     * subclasses.
     */
    override fun canHandle(action: Action): Boolean {
        return (action as AuthAction).javaClass == Load::class.java
    }

    override fun handle(action: Action) {
        action as Load
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return loadAuthData(action as Load)
    }

    suspend fun loadAuthData(action: Load): QueuedMiddlewareResult {
        checkActive()

        var intent: HistoryAction? = null
        val cancellableMessages: MutableList<StaticCancellableMessage> = mutableListOf()

        var lorroTo: String? = null

        // lorroTo keeps the last value this flow emits. If the flow fails before emitting, the
        // error is only logged and lorroTo stays null, so the server's preferred id is used below.
        CachedFlow<String?> { ApplicationIdFlowLambda(lorroToGetServerPreferencesUseCase).collect(this) }.catch { error: Throwable ->
            crashlyticsController.log(LogEvent("${AccountAuthHandler::class.simpleName}\n${error.message}", error))
        }
            .collect { result: String? -> lorroTo = result }

        // checkActive runs for each emitted item before it is collected, and the catch below sees
        // errors from both the fetch and this check.
        CachedFlow<Any?> { FetchEmitter(userAuthorizationDataGetUseCase)(this) }.onEach { checkActive() }.catch { error: Throwable ->
            crashlyticsController.log(LogEvent("${AccountAuthHandler::class.simpleName}\n${error.message}", error))

            // Only errors for which displayMessage returns text become messages. Any other
            // error is logged only.
            error.displayMessage()?.let { message ->
                cancellableMessages += StaticCancellableMessage(message)
            }
        }
            .collect {
                // Each emitted value must be a UserAuthorizationDataModel, else this cast throws.
                it as UserAuthorizationDataModel
                // The cache is updated before initialization, and both before the state changes.
                CachedFlow { SaveUserAuthEmitter(userAuthorizationDataUpdateCacheUseCase, UserAuthParameters(it))(this) }.collect()

                // An exception from the cache save or from initialize is thrown inside collect,
                // downstream of catch, so it is not logged here and propagates out of
                // loadAuthData.
                applicationInitializationController.initialize()

                // intent holds the last emitted value: the server's data, with the VK application
                // chosen last (else the server's preferred one) for the VK site. If the flow emits
                // nothing or fails, it stays null.
                val selectedLorroTo = lorroTo ?: it.preferredLorroTo
                // The server list is copied into a new ArrayList. Screen items use action.info
                // unless it is null or empty, so info "" falls back to the model's text.
                intent = LoadComplete(
                    ArrayList(it.serverList),
                    it.authorizationLorroTo,
                    selectedLorroTo,
                    it.preferredLorroTo,
                    ScreenItemsFactory.buildAuthorizationItems(
                        action.info.takeUnless { info -> info.isNullOrEmpty() } ?: it.text,
                        action.vkApplicationAvailable,
                        it.authorizationLorroTo,
                        selectedLorroTo,
                    ),
                )
            }

        checkActive()

        // A fetch failing with a displayable error returns a null intent with one message. A
        // successful fetch returns the last LoadComplete and no messages.
        return QueuedMiddlewareResult(
            intent,
            cancellableMessages.toList()
        )
    }
}

package auth

import account.data.AppInitializer
import app.actionhistory3.TypeUtils
import app.authorization.flow.ScreenItemsFactory
import app.effects.AuthAction
import app.effects.Load
import app.effects.StaticCancellableMessage
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.lorroto.GetLorroToUseCase
import auth.usecase.SecondaryRepositoryUseCase
import auth.usecase.UserAuthUseCase

/**
 * Handles Load by reading the application id and then the stored authorization data. It returns at
 * most one follow-up action plus any user-facing error messages.
 */
class AccountAuthHandler(
    private val userAuthorizationDataGetUseCase: SecondaryRepositoryUseCase,
    private val userAuthorizationDataUpdateCacheUseCase: UserAuthUseCase,
    private val lorroToGetServerPreferencesUseCase: GetLorroToUseCase,
    private val applicationInitializationController: AppInitializer,
    private val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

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

        // Errors from the id lookup are only logged. Unlike the data flow below, they never add a
        // message.
        com.bumptech.glide.e_2.h(lorroToGetServerPreferencesUseCase(Unit)) { error: Throwable ->
            crashlyticsController.a(Log("${AccountAuthHandler::class.simpleName}\n${error.message}", error))
        }
            .collect { result: String? -> lorroTo = result }

        com.bumptech.glide.d_2.b(
            com.bumptech.glide.d_2.c(userAuthorizationDataGetUseCase(Unit)) { checkActive() }
        ) { error: Throwable ->
            crashlyticsController.a(Log("${AccountAuthHandler::class.simpleName}\n${error.message}", error))

            // Only errors for which getNetworkErrorMessage returns text become messages. Any other
            // error is logged only.
            TypeUtils.getNetworkErrorMessage(
                throwable = error
            )?.let { message ->
                cancellableMessages += StaticCancellableMessage(message)
            }
        }
            .collect {
                // For each emitted value, onSuccess runs before the cache update and
                // initialization.
                action.load.data?.onSuccess?.invoke()
                userAuthorizationDataUpdateCacheUseCase(it)

                applicationInitializationController.initialize(applicationCall = ApplicationCall(callback = {}))

                // intent holds the last emitted value. If the flow emits nothing or fails, it
                // stays null.
                intent = Success(accountName = it.userFullName, avatarUrls = ArrayList(it.defaultCoverUrls))
            }

        checkActive()

        return QueuedMiddlewareResult(
            intent = intent,
            cancellableMessages = cancellableMessages.toList()
        )
    }
}

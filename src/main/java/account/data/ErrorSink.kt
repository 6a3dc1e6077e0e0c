/*
 * Records each error from the server-selection flow with crashlytics, wrapping an ApiException
 * with its errorMessage(), and marks completion through a shared BooleanRef for some error types.
 */
package account.data

import api.model.EmptyApiModel as ServerSelectionModel
import app.reducers.StoreException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException
import log.ApiException
import log.SwitchableLogEntry

class ErrorSink(
    private val baseUrlManager: BaseUrlManager,
    private val completed: Ref.BooleanRef
) {

    /**
     * Every error is reported to Crashlytics.
     */
    operator fun invoke(flow: FlowCollector<ServerSelectionModel>, r: Throwable) {
        baseUrlManager.crashlytics.recordException(
            when (r) {
                is ApiException -> StoreException("${BaseUrlManager::class.simpleName}\n${r.errorMessage()}", r)
                else -> StoreException("${BaseUrlManager::class.simpleName}\n${r.message}", r)
            }
        )
        // Only SwitchableLogEntry or CancellationException set the shared flag; any other error
        // leaves it unchanged.
        if (r is SwitchableLogEntry || r is CancellationException) completed.element = true
    }
}

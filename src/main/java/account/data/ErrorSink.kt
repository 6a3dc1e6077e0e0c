package account.data

import api.model.ServerSelectionModel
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
     * Every error is reported with code 23, which keeps it apart from AppInitializer's code 20.
     */
    operator fun invoke(flow: FlowCollector<ServerSelectionModel>, r: Throwable) {
        baseUrlManager.crashlytics.report(
            when (r) {
                is ApiException -> StoreException("${BaseUrlManager::class.simpleName}\n${r.describe()}", r, 23)
                else -> StoreException("${BaseUrlManager::class.simpleName}\n${r.message}", r, 23)
            }
        )
        // Only these two error types mark selection as completed. Other errors are reported and
        // leave completed unchanged.
        if (r is SwitchableLogEntry || r is CancellationException) completed.element = true
    }
}

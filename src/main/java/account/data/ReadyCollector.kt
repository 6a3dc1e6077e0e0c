/*
 * Pings through the third element of the services triple, cast to PingSyncRunner, and emits the
 * decoded data.
 */
package account.data

import app.auth.PingSyncRunner
import kotlinx.coroutines.flow.FlowCollector

class ReadyCollector(private val services: Triple<*, *, *>) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit((services.third as PingSyncRunner).pingAndDecode().data)
    }
}

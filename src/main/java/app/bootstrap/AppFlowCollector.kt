/*
 * Suspend function that collects the events collector of the app's analytics database and hands
 * its items to an ActionCollector built for the app.
 */
package app.bootstrap

import app.data.mapping.ActionCollector
import com.ru.notifications.vk.App
import kotlinx.coroutines.CoroutineScope

class AppFlowCollector(
    private val app: App,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        app.analyticsLazy.value
            .database.value
            .eventsCollector
            .collect(
                ActionCollector(app, 11),
            )
    }
}

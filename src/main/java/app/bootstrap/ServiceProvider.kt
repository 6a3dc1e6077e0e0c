/*
 * Zero-argument function object that looks up one service in the app's Koin container, chosen by
 * the index fixed at construction.
 */
package app.bootstrap

import app.di6.AppContainer
import app.jobs.JobQueueManager
import com.ru.notifications.vk.App
import org.koin.android.ext.android.getKoin

class ServiceProvider(
    private val app: App,
    private val index: Int,
) : () -> Any {
    // Resolves the dependency selected by index from Koin
    override operator fun invoke(): Any = when (index) {
        0 -> {
            app.getKoin().get<JobQueueManager>(JobQueueManager::class, null, null)
        }

        else -> {
            // Any index other than 0, negative ones included, resolves AppContainer, with no
            // qualifier or parameters passed.
            app.getKoin().get<AppContainer>(AppContainer::class, null, null)
        }
    }
}

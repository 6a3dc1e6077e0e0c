package app.ads

import app.di6.EventCollector

/**
 * Kind 0 takes the banner id of each completed application initialization: an id shows that ad
 * unit's banner, null hides the banner. Kind 1 takes the container's events: an advertising update
 * task (event kind 4) queues a new initialization, which brings the current banner id.
 */
class ApplicationEvent(
    private val viewModel: AdsViewModel,
    private val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.setBanner(value as String?)
            else -> {
                val event = value as EventCollector.ContainerEvent
                if (event.kind == 4) {
                    viewModel.settings.applicationInitializationController.initialize()
                }
            }
        }
    }
}

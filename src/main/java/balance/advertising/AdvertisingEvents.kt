package balance.advertising

import app.collect.Dismissed
import app.collect.GarvaToEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The rewarded-ads sheet's link to its store: [send] reports the ad's outcome to the store, [flow]
 * carries the store's one-off effects (messages, the ad to show), [closeFlow] its requests to
 * close the sheet.
 */
class AdvertisingEvents(private val viewModel: GarvaToAdvertisingViewModel) {

    private val effects = Channel<Any>(Channel.UNLIMITED)
    private val close = Channel<Unit>(Channel.UNLIMITED)

    val flow: Flow<Any> = effects.receiveAsFlow()
    val closeFlow: Flow<Unit> = close.receiveAsFlow()

    init {
        viewModel.scopeProvider().scope.launch {
            viewModel.advertisingRepository.actionFlow.collect { effect ->
                if (effect is Dismissed) close.send(Unit) else if (effect != null) effects.send(effect)
            }
        }
    }

    fun send(event: GarvaToEvent) {
        viewModel.advertisingRepository.sendEvent(event)
    }
}

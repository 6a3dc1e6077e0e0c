package balance.advertising

import android.app.Application
import app.collect.GarvaToStore
import app.common.view.AppUtils
import app.collect.GarvaToParameters
import app.di6.AppContainer
import app.collect.GarvaToInit
import cache.ItemCache
import com.ru.notifications.vk.core.model.diffutil.GarvaToAdvertisingItemModelModelsComparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance
import viewmodel.BaseViewModel

class GarvaToAdvertisingViewModel(
    storeArgument: String,
    application: Application
) : BaseViewModel(application) {
    /**
     * Built by the data layer's container for storeArgument (the sheet's "info" text).
     */
    val advertisingRepository: GarvaToStore =
        AppUtils.getKoinApp().get<AppContainer>().kodein.direct.instance<GarvaToParameters, GarvaToStore>(
            arg = GarvaToParameters(storeArgument.ifEmpty { null })
        )
    val mutableState = MutableStateFlow(GarvaToState(null))
    val stateFlow = mutableState.asStateFlow()

    /** The rows the sheet shows: the title and the button of the current step, as their items. */
    val items = stateFlow.map { it.items.orEmpty().map { model -> GarvaToAdvertisingItemMapper(this, 1)(model!!) } }

    /** The store's one-off effects for the sheet (messages, the ad to show, close). */
    val events = AdvertisingEvents(this)

    /** The sheet closes on these. */
    val closeEvents = events.closeFlow

    val cache = ItemCache()
    val comparator = GarvaToAdvertisingItemModelModelsComparator()
    /**
     * Type 0 makes this mapper the click handler handed to every advertising item.
     */
    val clickListener = GarvaToAdvertisingItemMapper(this, 0)

    init {
        scopeProvider().scope.launch { ObserveBalanceAdvertisingLambda(this@GarvaToAdvertisingViewModel)() }
        // Init is sent once per view model, once start-up has initialized the app (a sheet opened by
        // a link that starts the app comes before; its load would be refused).
        scopeProvider().scope.launch {
            AppUtils.getKoinApp().get<AppContainer>().applicationInitializationController.initializedState.stateFlow.first { it }
            advertisingRepository.sendEvent(GarvaToInit)
        }
    }

    override fun onCleared() {
        // The store obtained in construction is released here, before the base cleanup runs.
        advertisingRepository.release()
        super.onCleared()
    }
}

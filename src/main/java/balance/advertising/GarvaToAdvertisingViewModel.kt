package balance.advertising

import android.app.Application
import app.collect.GarvaToStore
import app.common.view.AppUtils
import app.di6.StringArgs
import app.flow2.MutableStateFlowFactory
import app.flow2.StateFlowHolder
import app.collect.GarvaToInit
import cache.ItemCache
import com.ru.notifications.vk.core.model.diffutil.GarvaToAdvertisingItemModelModelsComparator
import coroutines.CoroutinesKt
import viewmodel.BaseViewModel

class GarvaToAdvertisingViewModel(
    storeArgument: String,
    application: Application
) : BaseViewModel(application) {
    /**
     * Resolved from the Koin root scope with storeArgument as a parameter, then cast to the store
     * type.
     */
    val advertisingRepository: GarvaToStore =
        AppUtils.getKoinApp().koin.rootScope.get(
            GarvaToStore::class,
            null,
            StringArgs(storeArgument, 3)
        ) as GarvaToStore
    val mutableState = MutableStateFlowFactory.create(GarvaToState(null))
    val stateFlow = StateFlowHolder(mutableState)

    val cache = ItemCache()
    val comparator = GarvaToAdvertisingItemModelModelsComparator()
    /**
     * Type 0 makes this mapper the click handler handed to every advertising item.
     */
    val clickListener = GarvaToAdvertisingItemMapper(this, 0)

    init {
        CoroutinesKt.launch(scopes().viewModelScope, null, ObserveBalanceAdvertisingLambda(this)::invoke, 3)
        // Init is sent once per view model, during construction.
        advertisingRepository.sendEvent(GarvaToInit)
    }

    override fun onCleared() {
        // The store obtained in construction is released here, before the base cleanup runs.
        advertisingRepository.release()
        super.onCleared()
    }
}

package targetsettings

import app.flow3.GetCacheHandler
import app.flow3.GetListHandler
import app.flow3.SetListHandler
import app.history4.TargetSettingsRepository
import app.reducers.ReducerDispatcher
import app.targetsetting.SaveTargetSettingsUseCase
import app.targetsetting.TargetSettingListUseCase
import app.targetsetting.TargetSettingUseCase
import app.targetsetting.UpdateTargetSettingUseCase
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * A target's settings in the data layer's container: the repository over SettingListClient and
 * TargetSettingsStore with its handlers (stored list, server list, save), built per
 * TargetSettingsStoreParameters. Imported by the
 * container (app/di6/AppKodein.kt).
 */
internal val targetSettingsDiModule = DI.Module("TARGET SETTINGS MODULE") {
    bindSingleton { TargetSettingsRepository(instance()) }
    bindFactory<TargetSettingsStoreParameters, TargetSettingsStore> { parameters ->
        TargetSettingsStore(
            instance(),
            listOf(
                GetCacheHandler(TargetSettingListUseCase(instance()), instance()),
                GetListHandler(TargetSettingUseCase(instance()), SaveTargetSettingsUseCase(instance()), instance(), instance()),
                SetListHandler(UpdateTargetSettingUseCase(instance()), SaveTargetSettingsUseCase(instance()), instance()),
            ),
            // Kind 4 of the merged reducer is this store (TargetSettingsReducerTypes.kt).
            ReducerDispatcher(4),
            instance(),
            instance(),
            parameters,
        )
    }
}

package app.subscription

import org.koin.core.module.Module
import targetsetting.TargetSettingViewModel
import targetsettings.TargetSettingsStore

object SubscriptionModule {
    val module: Module = org.koin.dsl.module {
        // factory gives every request its own store, not shared between view models.
        factory {
            TargetSettingsStore(get())
        }

        factory {
            TargetSettingViewModel(get())
        }
    }
}

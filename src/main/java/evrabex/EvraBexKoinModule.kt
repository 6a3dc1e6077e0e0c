package evrabex

import android.os.Bundle
import app.di6.AppContainer
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin module of the VK user picker, loaded by EvraBexFragment: its view model (built from the
 * screen's arguments, key "type") and a UserListStore per view model from the data layer's container.
 */
val evraBexKoinModule: Module = org.koin.dsl.module {
    factory { parameters ->
        get<AppContainer>().kodein.direct.instance<UserListParameters, UserListStore>(
            // One page holds up to 500 users.
            arg = UserListParameters(parameters.get(), 500)
        )
    }

    viewModel { parameters ->
        @Suppress("DEPRECATION")
        EvraBexViewModel(androidApplication(), parameters.get<Bundle>().get("type") as VkUserTypeModel)
    }
}

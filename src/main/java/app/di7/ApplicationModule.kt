package app.di7

import android.content.Context
import android.os.PowerManager
import app.authorization.flow.AuthorizationViewModel
import app.di6.AppContainer
import app.jobs.JobQueueManager
import app.push.PushMessageHandler
import kotlinx.coroutines.Dispatchers
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import profile.ProfileViewModel

val applicationModule = module {

    // Each factory resolution builds a new store (from the data layer's container) or view model.
    factory {
        get<AppContainer>().kodein.direct.instance<AuthorizationViewModel>()
    }

    factory {
        ProfileViewModel(
            androidApplication(),
        )
    }

    // The push service's own job queue, its one shared screen-waking lock, and its message handler.
    factory { JobQueueManager(Dispatchers.IO) }
    single<PowerManager.WakeLock> {
        get<PowerManager>().newWakeLock(PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, androidApplication().packageName + ":push")
    }
    factory { PushMessageHandler(androidApplication(), get<AppContainer>().kodein.direct.instance(), get(), get()) }
}

package app.di7

import app.authorization.flow.AuthorizationViewModel
import org.koin.dsl.module
import profile.ProfileViewModel

val applicationModule = module {

    // Each factory resolution builds a new view model with dependencies from the Koin graph.
    factory {
        AuthorizationViewModel(
            get()
        )
    }

    factory {
        ProfileViewModel(
            get(),

            get(),
        )
    }
}

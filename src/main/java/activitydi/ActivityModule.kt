package activitydi

import app.ads.AdsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions of MainActivity, loaded while it lives.
 */
val activityModule = module {
    viewModel { AdsViewModel(androidApplication()) }
}

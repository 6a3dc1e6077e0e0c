/*
 * Registers a Koin module with two factories. One resolves a GarvaToStore through the Kodein
 * container held by AppContainer. The other builds a GarvaToAdvertisingViewModel from a Bundle
 * parameter and the Android application.
 */
package app.di5

import android.os.Bundle
import app.collect.GarvaToParameters
import balance.advertising.GarvaToAdvertisingViewModel
import app.collect.GarvaToStore
import app.di6.AppContainer
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

internal object DiModules {
    val modules: Module = module {
        // The store comes from the data layer's container, built with the sheet's "info" argument.
        factory { get<AppContainer>().kodein.direct.instance<GarvaToParameters, GarvaToStore>(arg = GarvaToParameters(it.getOrNull<String>())) }

        // A Bundle without an "info" key gives an empty string, not null.
        factory { GarvaToAdvertisingViewModel(it.get<Bundle>().getString("info").orEmpty(), androidApplication()) }
    }
}

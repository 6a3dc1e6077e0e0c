package app.di5

import balance.advertising.GarvaToAdvertisingViewModel
import app.collect.GarvaToStore
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

internal object DiModules {
    val modules: Module = module {
        factoryOf(::GarvaToStore)

        factoryOf(::GarvaToAdvertisingViewModel)
    }
}

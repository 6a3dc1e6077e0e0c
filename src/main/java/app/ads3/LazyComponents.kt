/*
 * Holds two values created through createSingletonProvider: an ad component from ServiceFactory
 * with selector 2, and a dispatcher from ServiceProvider.v6Provider.
 */
package app.ads3

import app.di4.ServiceProvider

internal class LazyComponents(
    androidComponent: ServiceRegistry,
    applicationComponent: AppComponents
)
{

    val adComponent = createSingletonProvider(ServiceFactory(androidComponent, applicationComponent, 2))

    val defaultDispatcher = createSingletonProvider(ServiceProvider.v6Provider)

}

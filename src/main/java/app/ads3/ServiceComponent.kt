/*
 * Wires an ad request context supplier and a placement config supplier built by ComponentSupplier
 * index 0.
 */
package app.ads3

internal class ServiceComponent(
    androidComponent: ServiceRegistry,
    applicationComponent: AppComponents,
    executorComponent : SessionProvider,
    privacyApi: AdExtras
)
{

    /**
     * ServiceSupplier gets this and reads providerFactory when it runs, so it must not run before
     * that field is set.
     */
    val adService = createSingletonProvider(ServiceSupplier(androidComponent, this, applicationComponent, executorComponent, privacyApi))

    val providerFactory = createSingletonProvider(ComponentSupplier(applicationComponent, index = 0))

}

/*
 * Assembles an AdRequestContext on each call from the Android context, the PlacementConfig held by
 * ServiceComponent, the shared dispatcher and scope, the session executor, and the current
 * placement settings.
 */
package app.ads3

internal class ServiceSupplier(

    private val androidComponent: ServiceRegistry,

    private val serviceComponent: ServiceComponent,

    private val applicationComponent: AppComponents,

    private val executorComponent: SessionProvider,

    private val privacyApi: AdExtras

) : () -> AdRequestContext
{

    override fun invoke(): AdRequestContext {

        return AdRequestContext(
            androidComponent.context,
            serviceComponent.providerFactory.value,
            applicationComponent.ioDispatcher(),
            applicationComponent.applicationScope(),
            executorComponent.executor(),
            applicationComponent.sdkConfig().get().placementSettings,
            privacyApi
        )

    }
}

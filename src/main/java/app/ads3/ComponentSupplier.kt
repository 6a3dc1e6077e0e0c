/*
 * Builds a fresh component on each invoke, choosing what to build from the index it was given.
 * Index 0 copies the two values of the SDK's placement settings into a PlacementConfig. Indexes 1
 * to 3 build AssetCache, MediaConfig and ScopedExecutor from the component's shared dispatcher,
 * scope, storage and config.
 */
package app.ads3

// Creates one of several application-level components, selected by index.
internal class ComponentSupplier(
    private val component: AppComponents,

    private val index:Int

) : () -> Any
{

    override fun invoke(): Any {

        // Any index outside 0 to 3, including a negative one, falls through to the else branch and
        // yields NotificationPersistenceConfig.
        return when(index){

            0 -> {
                // The config is read when invoke runs, not when the supplier is built.
                val placementApi = component.sdkConfig().get().placementSettings
                PlacementConfig(placementApi.primaryValue,placementApi.secondaryValue)
            }

            1 -> AssetCache(
                component.assetDownloader.value,
                component.databaseDao(),
                component.ioDispatcher(),
                component.applicationScope(),
                component.sdkConfig()
            )


            2 -> MediaConfig(
                52428800L,
                10,
                10,
                18000L,
                18000L,
                604800L,
                component.storage()
            )


            3 -> ScopedExecutor(
                component.ioDispatcher(),
                component.applicationScope()
            )


            else -> NotificationPersistenceConfig(component.ioDispatcher(), component.applicationScope())

        }

    }
}

/*
 * Builds one of three services on each invoke, taking the context and lazily created dependencies
 * from the registry and the configuration from the components container. Each call constructs a
 * new instance.
 */
package app.ads3

/**
 * Creates services that need both the [ServiceRegistry] and the [AppComponents];
 * [argValue] selects which one is built.
 */
class ServiceFactory(
    val serviceProviderRegistry: ServiceRegistry,
    val diContainerWithGlobalConfigs: AppComponents,
    val argValue: Int
) : Function0<Any> {

    /**
     * A value of 0 builds ConfigHelper, 1 builds SystemInfoCollector and any other value builds
     * JsLoader. Reading a lazy value creates it on first use. The unchecked as casts throw
     * ClassCastException if a provider yields another type.
     */
    override fun invoke(): Any =
        when(argValue){
            0 -> ConfigHelper(
                applicationContext = serviceProviderRegistry.context,
                applicationConfig = this.diContainerWithGlobalConfigs.applicationConfig()
            )

            1 -> SystemInfoCollector(
                application = serviceProviderRegistry.context,
                systemDataRepository = serviceProviderRegistry.android.value as AndroidInfo,
                deviceProfileAwareDataMap = this.diContainerWithGlobalConfigs.deviceProfile.value as DeviceProfile,
                networkInfo = serviceProviderRegistry.networkInfo.value as NetworkInfo2,
            )

            else -> JsLoader(
                context = serviceProviderRegistry.context,
                sourceFactory = serviceProviderRegistry.scriptSource.value as ScriptSource,
                connection = serviceProviderRegistry.jsLoader.value as RawResourceReader,
                applicationConfig = this.diContainerWithGlobalConfigs.applicationConfig()
            )
        }
}

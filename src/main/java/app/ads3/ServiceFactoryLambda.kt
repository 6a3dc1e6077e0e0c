/*
 * Produces an AssetDownloader or an AdEventsFactory on invoke, chosen by a kind that is fixed at
 * construction. The two public constructors take the same two arguments in swapped order, and that
 * order alone sets kind.
 */
package app.ads3

/**
 * Creates an [AssetDownloader] or an [AdEventsFactory], depending on which constructor was used.
 */
class ServiceFactoryLambda private constructor(
    val kind: Int,
    val diContainerWithGlobalConfigs: AppComponents,
    val configProvider: SessionProvider
) : Function0<Any> {

    /**
     * Kind 0 gets its HTTP client from the session provider. Any other kind gets its app config
     * from the same provider. The time, media and verification lazies are cast and throw if they
     * hold another type.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> AssetDownloader(
                okHttpClient = configProvider.get(),
                fileUtil = diContainerWithGlobalConfigs.fileUtil(),
                serviceExecutor = diContainerWithGlobalConfigs.executor(),
                podTracker = diContainerWithGlobalConfigs.tracker(),
                inAppWebView = diContainerWithGlobalConfigs.applicationConfig(),
                systemTimeNow = diContainerWithGlobalConfigs.timeSource.value as TimeSource
            )

            else -> AdEventsFactory(
                playOutExecutor = diContainerWithGlobalConfigs.executor(),
                mediaConfig = diContainerWithGlobalConfigs.mediaConfig.value as MediaConfig,
                omService = diContainerWithGlobalConfigs.tracker(),
                fileUtil = diContainerWithGlobalConfigs.fileUtil(),
                verificationConfig = diContainerWithGlobalConfigs.verificationConfig.value as VerificationConfig,
                appConfig = configProvider.get()
            )
        }

    /**
     * Passing the session provider first selects kind 0, the downloader.
     */
    constructor(configProvider: SessionProvider, diContainerWithGlobalConfigs: AppComponents) : this(
        0,
        diContainerWithGlobalConfigs,
        configProvider
    )
    /**
     * Passing the container first selects kind 1, the events factory.
     */
    constructor(diContainerWithGlobalConfigs: AppComponents, configProvider: SessionProvider) : this(
        1,
        diContainerWithGlobalConfigs,
        configProvider
    )
}

package app.typetokens3

import account.data.ApplicationStartupController
import account.data.AppInitializer
import account.data.AuthorizationController
import account.data.BaseUrlManager
import account.data.NotificationTokenRepository
import account.data.TaskDispatcher
import app.auth.ApiClient
import app.auth.ApiClient2
import app.auth.AuthDataLoader
import app.auth.AuthDataLoader2
import app.auth.AuthPipeline
import app.auth.AuthorizationClient
import app.auth.BriefFetcher
import app.auth.FetchStateMachine
import app.auth.InitializationFetcher
import app.auth.ReplenishmentFetcher
import app.auth.SettingListClient
import app.auth.TargetApi
import app.auth.TargetListFetcher
import app.auth.TokenRefresher
import app.auth.TokenRegistrar
import app.auth.UserDetailLoader
import app.auth.UserListFetcher
import app.binding3.BindingScope
import app.common.callback.Function1
import app.coroutines.ApiRequestContext
import app.jobs.JobQueueManager
import app.profile.items.TitleIconProfileItem
import app.profile.items.UserProfileItem
import app.storage.DatabaseProvider
import collections.CollectionUtils
import com.ru.notifications.vk.core.model.profile.ProfileItemModel
import com.ru.notifications.vk.core.model.profile.TitleIconProfileItemModel
import com.ru.notifications.vk.core.model.profile.UrlTitleIconProfileItemModel
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import com.ru.notifications.vk.feature.profile.R
import crashreport.CrashlyticsController
import galnolia.ApiRequestHandler
import galnolia.AppInstallationInfo
import galnolia.InitializationWaiter
import galnolia.ServerAvailabilityGuard
import interceptor.RequestInterceptor
import json.JsonCodec
import org.kodein.di.instance
import settings.ApiSettings
import settings.AuthSettings
import settings.BalanceSettings
import settings.NotificationSettings
import settings.VkSettings
import util.ApiUtils
import vkuser.VkUserItem

/**
 * Singleton factories selected by [index]; 28 maps profile models to list items,
 * any other index maps a VK user to its list item.
 */
class ProviderFactory(@JvmField val index: Int) : Function1<Any, Any> {
    /**
     * p1 is a BindingScope for every index from 0 to 27 except 8, which ignores it. Index 28 takes
     * a profile model and any other index takes a VkUserModel. A mismatched argument fails the
     * `as` cast with a ClassCastException before anything is resolved.
     */
    override operator fun invoke(p1: Any): Any {
        // Each branch returns a newly built object on every call; nothing is cached here. Any
        // index outside 0..28, including a negative one, falls through to the VK user mapping.
        when (index) {
            0 -> {
                val scope = p1 as BindingScope
                // Tags must match the binding declarations exactly. An untagged ApiRequestContext
                // would resolve to a different binding or fail.
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                // The "_authorized" tag selects one of the two AppInstallationInfo bindings.
                // Branch 22 uses the untagged-suffix variant instead.
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                // BaseUrlManager is looked up inside the lambda, so each call asks the scope
                // again. The manager is not held by the fetcher at construction time. For example,
                // getBaseUrl(targetApi) runs against whatever instance the scope returns when the
                // request is built.
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                // Interceptor order is primary (optional), then ServerAvailabilityGuard, then
                // InitializationWaiter, then the authorized AppInstallationInfo. Every fetcher
                // branch repeats this order except 22, 23 and 24. Reordering one branch makes its
                // requests pass the checks in a different sequence from the others.
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    // The RequestInterceptor binding is resolved as nullable. When the scope
                    // yields null, the list starts at the server-selection guard and has three
                    // entries instead of four.
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                // Every fetcher gets exactly one response handler, the ApiRequestHandler. The
                // constructor argument order is the same in all fetcher branches and must match
                // each class's constructor.
                return TargetListFetcher(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            1 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return BriefFetcher(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            2 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return SettingListClient(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            3 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return UserListFetcher(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            4 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return UserDetailLoader(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            5 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return ApiClient(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            6 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return AuthorizationClient(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            7 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return ReplenishmentFetcher(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            // No scope lookups happen here; p1 is not read. Each call yields a new
            // RequestInterceptor.
            8 -> {
                return RequestInterceptor()
            }
            9 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return AuthDataLoader(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            10 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return FetchStateMachine(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            11 -> {
                val scope = p1 as BindingScope
                val jobQueueManager = scope.instance<JobQueueManager>()
                val json = scope.instance<JsonCodec>()
                val apiSettings = scope.instance<ApiSettings>()
                // This binding is a plain List<String> of default base URLs, resolved once when
                // the manager is built.
                val defaultBaseUrlListFunc = scope.instance<List<String>>(tag = "default_base_url_list")
                val crashlyticsController = scope.instance<CrashlyticsController>()
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                // ApiRequestHandler is wrapped in a lambda rather than resolved here because
                // branch 21 resolves BaseUrlManager eagerly to build ApiRequestHandler. Resolving
                // it eagerly in this branch as well would make the two bindings depend on each
                // other during construction.
                val responseBodyInterceptorFunc = { scope.instance<ApiRequestHandler>() }
                // Argument order follows the BaseUrlManager constructor. Both logging flags are
                // passed as resolved at build time, so later changes to those bindings do not
                // reach this instance.
                return BaseUrlManager(jobQueueManager, json, apiSettings, defaultBaseUrlListFunc, crashlyticsController, enableLoggingFlag, enableErrorLoggingFlag, responseBodyInterceptorFunc)
            }
            12 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return AuthDataLoader2(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            13 -> {
                val scope = p1 as BindingScope
                val jobQueueManager = scope.instance<JobQueueManager>()
                val databaseProvider = scope.instance<DatabaseProvider>()
                val authSettings = scope.instance<AuthSettings>()
                val appSettings = scope.instance<ApiSettings>()
                val authPipeline = scope.instance<AuthPipeline>()
                val tokenRefresher = scope.instance<TokenRefresher>()
                val notificationSettings = scope.instance<NotificationSettings>()
                val balanceSettings = scope.instance<BalanceSettings>()
                val apiRequestHandler = scope.instance<ApiRequestHandler>()
                val crashlyticsController = scope.instance<CrashlyticsController>()
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                // The arguments are passed in a different order from the resolution above:
                // notificationSettings and balanceSettings come before authPipeline and
                // tokenRefresher. Keep this positional order in step with the
                // AuthorizationController constructor, not with the local variable order.
                return AuthorizationController(
                    jobQueueManager,
                    databaseProvider,
                    authSettings,
                    appSettings,
                    notificationSettings,
                    balanceSettings,
                    authPipeline,
                    tokenRefresher,
                    apiRequestHandler,
                    crashlyticsController,
                    enableLoggingFlag,
                    enableErrorLoggingFlag,
                )
            }
            // AppInitializer resolves InitializationFetcher directly. That fetcher is the one
            // branch among the "authorized" fetchers with no InitializationWaiter in its chain.
            14 -> {
                val scope = p1 as BindingScope
                val jobQueueManager = scope.instance<JobQueueManager>()
                val apiSettings = scope.instance<ApiSettings>()
                val initializationFetcher = scope.instance<InitializationFetcher>()
                val crashlyticsController = scope.instance<CrashlyticsController>()
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                return AppInitializer(jobQueueManager, apiSettings, initializationFetcher, crashlyticsController, enableLoggingFlag, enableErrorLoggingFlag)
            }
            // Resolves TokenRegistrar and AppInitializer, so building this repository also builds
            // InitializationFetcher and the fetchers' shared dependencies.
            15 -> {
                val scope = p1 as BindingScope
                val jobQueueManager = scope.instance<JobQueueManager>()
                val tokenRegistrar = scope.instance<TokenRegistrar>()
                val appInitializer = scope.instance<AppInitializer>()
                val crashlyticsController = scope.instance<CrashlyticsController>()
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                return NotificationTokenRepository(jobQueueManager, tokenRegistrar, appInitializer, crashlyticsController, enableLoggingFlag, enableErrorLoggingFlag)
            }
            // Pulls in AuthDataLoader2 (branch 12), AppInitializer, AuthorizationController and
            // TaskDispatcher. Resolving it builds most of the graph defined in this file.
            16 -> {
                val scope = p1 as BindingScope
                val jobQueueManager = scope.instance<JobQueueManager>()
                val authDataLoader2 = scope.instance<AuthDataLoader2>()
                val vkSettings = scope.instance<VkSettings>()
                val appInitializer = scope.instance<AppInitializer>()
                val authorizationController = scope.instance<AuthorizationController>()
                val taskDispatcher = scope.instance<TaskDispatcher>()
                val apiRequestHandler = scope.instance<ApiRequestHandler>()
                val crashlyticsController = scope.instance<CrashlyticsController>()
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                return ApplicationStartupController(jobQueueManager, authDataLoader2, vkSettings, appInitializer, authorizationController, taskDispatcher, apiRequestHandler, crashlyticsController, enableLoggingFlag, enableErrorLoggingFlag)
            }
            17 -> {
                val scope = p1 as BindingScope
                val jobQueueManager = scope.instance<JobQueueManager>()
                val json = scope.instance<JsonCodec>()
                val crashlyticsController = scope.instance<CrashlyticsController>()
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                return TaskDispatcher(jobQueueManager, json, crashlyticsController, enableErrorLoggingFlag)
            }
            // The installation info is assembled from tagged application values. Branch 18 passes
            // true as the final argument and branch 20 passes false; the two are otherwise
            // identical.
            18 -> {
                val scope = p1 as BindingScope
                val packageName = scope.instance<String>(tag = "application_package_id")
                val versionName = scope.instance<String>(tag = "application_version")
                val versionCode = scope.instance<Int>(tag = "application_build")
                val signatureHash = scope.instance<String>(tag = "application_signature_hash")
                val authSettings = scope.instance<AuthSettings>()
                val isDebug = scope.instance<Boolean>(tag = "development")
                return AppInstallationInfo(packageName, versionName, versionCode, signatureHash, authSettings, isDebug, true)
            }
            // InitializationWaiter needs an AppInitializer, so every fetcher that includes the
            // waiter transitively depends on branch 14 and on InitializationFetcher.
            19 -> {
                val scope = p1 as BindingScope
                return InitializationWaiter(
                    appInitializer = scope.instance<AppInitializer>(),
                )
            }
            20 -> {
                val scope = p1 as BindingScope
                val packageName = scope.instance<String>(tag = "application_package_id")
                val versionName = scope.instance<String>(tag = "application_version")
                val versionCode = scope.instance<Int>(tag = "application_build")
                val signatureHash = scope.instance<String>(tag = "application_signature_hash")
                val authSettings = scope.instance<AuthSettings>()
                val isDebug = scope.instance<Boolean>(tag = "development")
                return AppInstallationInfo(packageName, versionName, versionCode, signatureHash, authSettings, isDebug, false)
            }
            // ApiRequestHandler resolves BaseUrlManager eagerly, which is why branch 11 must only
            // reach ApiRequestHandler through a lambda.
            21 -> {
                val scope = p1 as BindingScope
                val json = scope.instance<JsonCodec>()
                val baseUrlManager = scope.instance<BaseUrlManager>()
                val taskDispatcher = scope.instance<TaskDispatcher>()
                val isDebug = scope.instance<Boolean>(tag = "development")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                val enableApiLoggingFlag = scope.instance<Boolean>(tag = "logging_api_enabled")
                // Only the error and API logging flags are passed. Argument order must match the
                // ApiRequestHandler constructor.
                return ApiRequestHandler(json, baseUrlManager, taskDispatcher, enableErrorLoggingFlag, enableApiLoggingFlag)
            }
            22 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                // Only this branch uses the plain "authentication_request_interceptor" tag. Every
                // other fetcher uses the "_authorized" one. Branch 20 builds AppInstallationInfo
                // with false as its last argument, while branch 18 passes true.
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                // AuthPipeline, TokenRefresher and InitializationFetcher leave
                // InitializationWaiter out of their chain. That waiter is built from
                // AppInitializer (branch 19), and AppInitializer is built from
                // InitializationFetcher (branch 14). Adding the waiter to branch 24 would make
                // InitializationFetcher depend on itself through that chain.
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return AuthPipeline(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            23 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                // Same three-entry chain as branch 22, but with the authorized installation info.
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return TokenRefresher(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            24 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                // —
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                // InitializationFetcher must keep InitializationWaiter out of this list; see
                // branch 14 and branch 19 for the dependency it would close into a loop.
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return InitializationFetcher(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            // TokenRegistrar uses the full four-entry chain including InitializationWaiter.
            // NotificationTokenRepository (branch 15) therefore reaches AppInitializer both
            // directly and through this chain.
            25 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return TokenRegistrar(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            26 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return ApiClient2(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            27 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instance<RequestInterceptor?>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { targetApi: Int -> scope.instance<BaseUrlManager>().getBaseUrl(targetApi) }
                val interceptors = CollectionUtils.toList(mutableListOf<Any>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                })
                return TargetApi(httpClient, jsonConverter, interceptors, ApiUtils.listOf(responseBodyInterceptor), baseUrlProvider)
            }
            28 -> {
                val item = p1
                // UserDetailedModel is checked before ProfileItemModel, so a value matching both
                // would become a UserProfileItem. The inner `when` has no else, so the compiler
                // must treat its two cases as covering every ProfileItemModel. Adding another
                // subtype stops this from compiling until a branch is added.
                // UrlTitleIconProfileItemModel is tested first and cast to
                // TitleIconProfileItemModel, so both cases end in the same item type. Any other
                // input throws a bare Throwable, which a `catch (e: Exception)` around this call
                // will not catch.
                return when (item) {
                    is UserDetailedModel -> UserProfileItem(
                        R.layout.item_user_detailed,
                        false,
                        item,
                    )
                    is ProfileItemModel -> when (item) {
                        is UrlTitleIconProfileItemModel -> TitleIconProfileItem(
                            dataModel = item as TitleIconProfileItemModel,
                        )
                        is TitleIconProfileItemModel -> TitleIconProfileItem(
                            dataModel = item,
                        )
                    }
                    else -> throw Throwable("Mapper for ${item::class} not found!")
                }
            }
            else -> {
                // Every index not matched above lands here, so the argument must be a VkUserModel
                // or the cast throws.
                val model = p1 as VkUserModel
                // The layout comes from the evrabex feature module's R, not the profile R imported
                // at the top; the two are distinct resource classes.
                return VkUserItem(
                    com.ru.notifications.vk.feature.evrabex.R.layout.item_vk_user,
                    true,
                    model,
                    10,
                )
            }
        }
    }
}

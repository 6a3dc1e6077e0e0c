/*
 * Builds objects for a Kodein scope, one construction recipe per index, plus two mappers from data
 * models to list items. Each instance is fixed to one index and called as a plain (Any) -> Any
 * function. Every index from 0 to 27 except 8 casts the argument to the DirectDIAware scope and
 * pulls each dependency from it, so branches depend on each other only through scope lookups. Most
 * HTTP-client branches share one recipe: an ordered PageLoader list, a single ApiRequestHandler
 * and a lambda that reads the base URL from BaseUrlManager on each use. Index 28 and every
 * unlisted index take a model instead of a scope.
 */
package app.typetokens3

import account.data.ApplicationStartupController
import account.data.AppInitializer
import account.data.AuthorizationController
import account.data.BaseUrlManager
import account.data.AuthorizationDataFetchContinuation as NotificationTokenRepository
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
import org.kodein.di.DirectDIAware as BindingScope
import io.ktor.client.HttpClient as ApiRequestContext
import app.jobs.JobQueueManager
import app.profile.items.TitleIconProfileItem
import app.profile.items.UserProfileItem
import app.storage.DatabaseProvider
import app.auth.PingSyncRunner
import app.dialog.MultiActionLambda
import app.prefs.ApiPreferences
import app.prefs.AuthPreferences
import com.ru.notifications.vk.core.model.profile.ProfileItemModel
import com.ru.notifications.vk.core.model.profile.TitleIconProfileItemModel
import com.ru.notifications.vk.core.model.profile.UrlTitleIconProfileItemModel
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import com.ru.notifications.vk.feature.profile.R
import crashlytics.CrashlyticsController
import galnolia.ApiRequestHandler
import galnolia.InstallationInfoSender as AppInstallationInfo
import galnolia.InitializationWaiter
import galnolia.ServerAvailabilityGuard
import interceptor.RequestInterceptor
import kotlinx.serialization.json.Json as JsonCodec
import loader.PageLoader
import org.kodein.di.instance
import org.kodein.di.instanceOrNull
import app.settings.ApiSettings
import app.settings.AuthSettings
import app.settings.BalanceSettings
import app.settings.NotificationSettings
import app.settings.VkSettings
import app.evrabex.items.VkUserItem

/**
 * Singleton factories selected by [index]; 28 maps profile models to list items,
 * any other index maps a VK user to its list item.
 */
class ProviderFactory(@JvmField val index: Int) : Function1<Any, Any> {
    /**
     * Builds and returns a new object on every call, and this method keeps no cache, so any reuse
     * of a built object has to come from how the scope binds it. The meaning of p1 depends on
     * index: a DirectDIAware scope for 0 to 27, except 8, which ignores it; a profile model for
     * 28; and a VkUserModel otherwise. A p1 of the wrong type fails with ClassCastException at the
     * first cast. A missing non-optional binding fails inside the Kodein lookup before the
     * branch's constructor runs.
     */
    override operator fun invoke(p1: Any): Any {
        // Branches 0 to 27 read p1 as a scope and 28 maps profile models. Any other value,
        // including a negative one, falls to the VkUserModel mapper: index 29 and index -1 both
        // build a VkUserItem.
        when (index) {
            0 -> {
                // The cast runs before any lookup, so a non-scope argument fails here with
                // ClassCastException and nothing is resolved.
                val scope = p1 as BindingScope
                // The tag is part of the Kodein key, so only an HttpClient bound under http_client
                // matches. An untagged HttpClient binding does not satisfy this lookup, and a
                // missing one makes the lookup throw.
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                // The kotlinx Json codec is looked up untagged, so this branch and every other
                // branch that asks for it receive whatever the single untagged Json binding
                // supplies.
                val jsonConverter = scope.instance<JsonCodec>()
                // instanceOrNull yields null when no RequestInterceptor is bound. It is the only
                // optional dependency in this recipe, and a null result is left out of the list
                // built below.
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                // These request-side objects are resolved once, when this branch runs. Only the
                // base URL is deferred to each use.
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                // InitializationWaiter is the type branch 19 constructs from AppInitializer.
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                // The _authorized tag selects one of two AppInstallationInfo bindings. Branch 22
                // asks for the tag without that suffix instead.
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                // BaseUrlManager is looked up inside the lambda, so each call asks the scope
                // again. The manager is not held by the fetcher at construction time. For example,
                // getBaseUrl() runs against whatever instance the scope returns when the
                // request is built.
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                // The list keeps insertion order: the optional RequestInterceptor first, then
                // ServerAvailabilityGuard, InitializationWaiter and the installation info. With a
                // RequestInterceptor bound the list has four entries; without one it has three and
                // starts with ServerAvailabilityGuard. Each added object must be a PageLoader
                // subtype for this to compile. toList hands the fetcher a separate list, so the
                // MutableList built here is not shared with it.
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Every fetcher built by this recipe takes the same five constructor arguments in
                // the same order: client, codec, request-side PageLoader list, a one-element
                // read-only list holding the ApiRequestHandler, and the base URL lambda.
                return TargetListFetcher(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            1 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Uses the same four-step chain and lookups as branch 0; only the constructed type
                // differs. A change to that chain has to be repeated in each branch that copies
                // it, because nothing here shares the code.
                return BriefFetcher(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            2 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Same recipe as branch 0. Within this factory no other branch asks for a
                // SettingListClient, so it is reached only through its own binding.
                return SettingListClient(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            3 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Same recipe as branch 0, with the full four-step list including
                // InitializationWaiter.
                return UserListFetcher(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            4 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Same recipe as branch 0. UserDetailLoader is not a dependency of any other
                // branch in this factory.
                return UserDetailLoader(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            5 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Same recipe as branch 0. ApiClient and ApiClient2 in branch 26 are built
                // identically apart from their type.
                return ApiClient(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            6 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Same recipe as branch 0. AuthorizationClient gets the authorized installation
                // info, unlike AuthPipeline in branch 22.
                return AuthorizationClient(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            7 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Same recipe as branch 0, with the full four-step list.
                return ReplenishmentFetcher(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            8 -> {
                // Needs no dependencies and never touches p1, so it can be built even when the
                // argument is not a scope. The same type is the optional first entry in the
                // fetcher lists, found there through instanceOrNull.
                return RequestInterceptor()
            }
            9 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Same recipe as branch 0. AuthDataLoader is a separate type from AuthDataLoader2
                // in branch 12, and no branch here depends on this one.
                return AuthDataLoader(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            10 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Same recipe as branch 0. Despite its type name, FetchStateMachine is constructed
                // exactly like the other clients.
                return FetchStateMachine(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            11 -> {
                val scope = p1 as BindingScope
                // BaseUrlManager is built from the job queue, the codec, ApiPreferences, the
                // default URL list, crash reporting, two logging flags and the ping-runner
                // factory. It takes no HTTP client or fetcher directly.
                val jobQueueManager = scope.instance<JobQueueManager>()
                val json = scope.instance<JsonCodec>()
                val apiSettings = scope.instance<ApiPreferences>()
                // The candidate URLs come from the List<String> bound under default_base_url_list.
                // This branch passes that list through without filtering or de-duplicating it, so
                // an empty list reaches the manager unchanged.
                val defaultBaseUrlListFunc = scope.instance<List<String>>(tag = "default_base_url_list")
                val crashlyticsController = scope.instance<CrashlyticsController>()
                // The two logging flags are both Boolean bindings told apart only by their tags;
                // reading either without its tag would not find it.
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                // The ping runner of each candidate base URL comes from the String factory binding
                // (MultiActionLambda kind 17) when the selection runs, not here: the runner's
                // ApiRequestHandler (branch 21) resolves BaseUrlManager eagerly.
                @Suppress("UNCHECKED_CAST")
                val responseBodyInterceptorFunc = MultiActionLambda(scope, 17) as (String) -> PingSyncRunner
                // At runtime the cast above checks only that MultiActionLambda is a one-argument
                // function. A result that is not a PingSyncRunner would surface as
                // ClassCastException where the manager uses it, not at this line.
                return BaseUrlManager(jobQueueManager, json, apiSettings, defaultBaseUrlListFunc, crashlyticsController, enableLoggingFlag, enableErrorLoggingFlag, responseBodyInterceptorFunc)
            }
            12 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Same recipe as branch 0. Within this factory, ApplicationStartupController in
                // branch 16 is the consumer of this AuthDataLoader2.
                return AuthDataLoader2(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            13 -> {
                val scope = p1 as BindingScope
                // AuthorizationController has the longest constructor in this factory, twelve
                // positional arguments, all resolved eagerly from the scope.
                val jobQueueManager = scope.instance<JobQueueManager>()
                val databaseProvider = scope.instance<DatabaseProvider>()
                val authSettings = scope.instance<AuthSettings>()
                val appSettings = scope.instance<ApiSettings>()
                // AuthPipeline and TokenRefresher are the clients built in branches 22 and 23,
                // whose request lists skip InitializationWaiter.
                val authPipeline = scope.instance<AuthPipeline>()
                val tokenRefresher = scope.instance<TokenRefresher>()
                val notificationSettings = scope.instance<NotificationSettings>()
                val balanceSettings = scope.instance<BalanceSettings>()
                val apiRequestHandler = scope.instance<ApiRequestHandler>()
                val crashlyticsController = scope.instance<CrashlyticsController>()
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                // Arguments do not follow the lookup order: notificationSettings and
                // balanceSettings go before authPipeline and tokenRefresher. Any reordering must
                // keep the constructor's parameter order. ApiSettings here is a different type
                // from the ApiPreferences used by branches 11 and 14.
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
            14 -> {
                val scope = p1 as BindingScope
                val jobQueueManager = scope.instance<JobQueueManager>()
                val apiSettings = scope.instance<ApiPreferences>()
                val initializationFetcher = scope.instance<InitializationFetcher>()
                val crashlyticsController = scope.instance<CrashlyticsController>()
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                // AppInitializer is a dependency of branches 15, 16 and 19 in this factory, so a
                // change to its constructor reaches all three.
                return AppInitializer(jobQueueManager, apiSettings, initializationFetcher, crashlyticsController, enableLoggingFlag, enableErrorLoggingFlag)
            }
            15 -> {
                val scope = p1 as BindingScope
                val jobQueueManager = scope.instance<JobQueueManager>()
                val tokenRegistrar = scope.instance<TokenRegistrar>()
                val appInitializer = scope.instance<AppInitializer>()
                val crashlyticsController = scope.instance<CrashlyticsController>()
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                // AuthorizationDataFetchContinuation is used under the import alias
                // NotificationTokenRepository. It takes the TokenRegistrar from branch 25 together
                // with AppInitializer.
                return NotificationTokenRepository(jobQueueManager, tokenRegistrar, appInitializer, crashlyticsController, enableLoggingFlag, enableErrorLoggingFlag)
            }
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
                // Ten positional arguments, passed in the order of the lookups above.
                // AuthDataLoader2 and AuthorizationController are the objects from branches 12 and
                // 13.
                return ApplicationStartupController(jobQueueManager, authDataLoader2, vkSettings, appInitializer, authorizationController, taskDispatcher, apiRequestHandler, crashlyticsController, enableLoggingFlag, enableErrorLoggingFlag)
            }
            17 -> {
                val scope = p1 as BindingScope
                val jobQueueManager = scope.instance<JobQueueManager>()
                val json = scope.instance<JsonCodec>()
                val crashlyticsController = scope.instance<CrashlyticsController>()
                val enableLoggingFlag = scope.instance<Boolean>(tag = "logging_enabled")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                // TaskDispatcher has no network dependency of its own. Within this factory it is
                // consumed by ApplicationStartupController in branch 16 and by ApiRequestHandler
                // in branch 21.
                return TaskDispatcher(jobQueueManager, json, crashlyticsController, enableErrorLoggingFlag)
            }
            18 -> {
                val scope = p1 as BindingScope
                // Package id, version name and signature hash are String bindings, while the build
                // number is an Int binding. A String bound under application_build would not match
                // this lookup.
                val packageName = scope.instance<String>(tag = "application_package_id")
                val versionName = scope.instance<String>(tag = "application_version")
                val versionCode = scope.instance<Int>(tag = "application_build")
                val signatureHash = scope.instance<String>(tag = "application_signature_hash")
                val authSettings = scope.instance<AuthPreferences>()
                val isDebug = scope.instance<Boolean>(tag = "development")
                // Branches 18 and 20 read the same six tagged values and differ only in the final
                // Boolean, which is true here and false in branch 20.
                return AppInstallationInfo(packageName, versionName, versionCode, signatureHash, authSettings, isDebug, true)
            }
            19 -> {
                val scope = p1 as BindingScope
                // InitializationWaiter receives its single dependency by named argument. It is the
                // step the full fetcher lists place between ServerAvailabilityGuard and the
                // installation info.
                return InitializationWaiter(
                    applicationInitializationController = scope.instance<AppInitializer>(),
                )
            }
            20 -> {
                val scope = p1 as BindingScope
                val packageName = scope.instance<String>(tag = "application_package_id")
                val versionName = scope.instance<String>(tag = "application_version")
                val versionCode = scope.instance<Int>(tag = "application_build")
                val signatureHash = scope.instance<String>(tag = "application_signature_hash")
                val authSettings = scope.instance<AuthPreferences>()
                val isDebug = scope.instance<Boolean>(tag = "development")
                // Identical to branch 18 except for the false final argument. Which of the two
                // tagged installation-info bindings each branch backs is decided by the binding
                // setup, not by this method.
                return AppInstallationInfo(packageName, versionName, versionCode, signatureHash, authSettings, isDebug, false)
            }
            21 -> {
                val scope = p1 as BindingScope
                val json = scope.instance<JsonCodec>()
                // Because the manager is resolved here rather than through a lambda, building any
                // fetcher that asks for an ApiRequestHandler also pulls in a BaseUrlManager at
                // that moment, even though the fetcher's own URL lambda is lazy.
                val baseUrlManager = scope.instance<BaseUrlManager>()
                val taskDispatcher = scope.instance<TaskDispatcher>()
                val isDebug = scope.instance<Boolean>(tag = "development")
                val enableErrorLoggingFlag = scope.instance<Boolean>(tag = "logging_errors_enabled")
                val enableApiLoggingFlag = scope.instance<Boolean>(tag = "logging_api_enabled")
                // The error-logging and API-logging flags are passed in that order. Two Boolean
                // parameters side by side can be swapped without a compile error.
                return ApiRequestHandler(json, baseUrlManager, taskDispatcher, enableErrorLoggingFlag, enableApiLoggingFlag)
            }
            22 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                // This is the only branch that asks for the installation info under the tag
                // without the _authorized suffix.
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                // The list skips InitializationWaiter, so it holds three entries when a
                // RequestInterceptor is bound and two when none is.
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Within this factory, AuthPipeline is consumed by AuthorizationController in
                // branch 13.
                return AuthPipeline(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            23 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                // Uses the same shortened list as branch 22, but with the authorized installation
                // info.
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // TokenRefresher is also passed to AuthorizationController in branch 13.
                return TokenRefresher(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            24 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // AppInitializer (branch 14) takes an InitializationFetcher, and
                // InitializationWaiter (branch 19) takes an AppInitializer. If this fetcher's list
                // included InitializationWaiter, it would depend on itself when these branches
                // back the bindings, which is why its list stops at ServerAvailabilityGuard and
                // the installation info.
                return InitializationFetcher(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            25 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // TokenRegistrar uses the full four-step list and is passed to the
                // AuthorizationDataFetchContinuation built in branch 15.
                return TokenRegistrar(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            26 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Same recipe as branch 0. No other branch in this factory depends on ApiClient2.
                return ApiClient2(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            27 -> {
                val scope = p1 as BindingScope
                val httpClient = scope.instance<ApiRequestContext>(tag = "http_client")
                val jsonConverter = scope.instance<JsonCodec>()
                val primaryInterceptor = scope.instanceOrNull<RequestInterceptor>()
                val checkServerSelectionCompleteRequestInterceptor = scope.instance<ServerAvailabilityGuard>()
                val checkInitializationCompleteRequestInterceptor = scope.instance<InitializationWaiter>()
                val authenticationRequestInterceptor = scope.instance<AppInstallationInfo>(tag = "authentication_request_interceptor_authorized")
                val responseBodyInterceptor = scope.instance<ApiRequestHandler>()
                val baseUrlProvider = { scope.instance<BaseUrlManager>().getBaseUrl() }
                val interceptors = mutableListOf<PageLoader>().apply {
                    if (primaryInterceptor != null) add(primaryInterceptor)
                    add(checkServerSelectionCompleteRequestInterceptor)
                    add(checkInitializationCompleteRequestInterceptor)
                    add(authenticationRequestInterceptor)
                }.toList()
                // Last of the client branches; it uses the same recipe as branch 0, with the full
                // four-step list.
                return TargetApi(httpClient, jsonConverter, interceptors, listOf(responseBodyInterceptor), baseUrlProvider)
            }
            // This branch takes no scope: p1 is the model itself.
            28 -> {
                val item = p1
                // The checks run in order, so UserDetailedModel is tested first, and a value that
                // is both a UserDetailedModel and a ProfileItemModel becomes a UserProfileItem.
                // The nested when has no else, so it compiles only if ProfileItemModel is a sealed
                // type whose subtypes these two checks cover. Both of its cases produce a
                // TitleIconProfileItem, the URL variant after a cast to TitleIconProfileItemModel.
                // Any other value throws a plain Throwable; a String, for example, gives "Mapper
                // for class kotlin.String not found!", which catch (e: Exception) does not catch.
                return when (item) {
                    is UserDetailedModel -> UserProfileItem(
                        R.layout.item_user_detailed,
                        false,
                        item,
                    )
                    is ProfileItemModel -> when (item) {
                        is UrlTitleIconProfileItemModel -> TitleIconProfileItem(
                            model = item as TitleIconProfileItemModel,
                        )
                        is TitleIconProfileItemModel -> TitleIconProfileItem(
                            model = item,
                        )
                    }
                    else -> throw Throwable("Mapper for ${item::class} not found!")
                }
            }
            else -> {
                // Every index not listed above lands here, so p1 must be a VkUserModel. Any other
                // argument fails this cast with ClassCastException before an item is built.
                val model = p1 as VkUserModel
                // VkUserItem takes its layout from the evrabex feature module's R, not the profile R
                // imported at the top; the two are distinct resource classes.
                return VkUserItem(
                    model,
                )
            }
        }
    }
}

/*
 * Supplies the bodies of many dependency-injection definitions through one function object whose
 * integer kind picks the branch. Most kinds take a Koin scope and parameter holder. Some build a
 * view model directly from the Android application and positional parameters. Others fetch the
 * Kodein container held by the Koin-registered AppContainer and ask it for a store, keyed by a
 * parameters object built from the same positional values. Kinds 2–4 and 11–14 are instead fold
 * steps over coroutine context elements, and kind 25 builds a PingSyncRunner inside a Kodein
 * binding from a base URL. Each kind fixes the types and the count of both arguments, so a caller
 * must pair the kind with the matching call site.
 */
package app.di

import android.app.Application
import android.content.Context

import kotlinx.coroutines.ThreadContextElement

import profilestore.ProfileStore

import org.koin.android.ext.koin.androidApplication
import com.ru.notifications.vk.core.model.ServerModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel
import com.vk.id.utils.VKUtils

import subscriptions.SubscriptionStore
import subscriptions.SubscriptionParameters as SubscriptionStoreParameters

import app.userauthorization.UserAuthorizationViewModel

import targetsettings.TargetSettingsStore
import targetsettings.TargetSettingsStoreParameters

import java.util.ArrayList

import io.ktor.client.HttpClient as ApiHttpClient

import app.di6.AppContainer

import app.auth.PingSyncRunner

import flow.events.ScreenStore

import app.collect.GarvaToStore
import app.collect.GarvaToParameters as ChannelMapper

import app.targets3.TargetListStore
import app.targets3.TargetsV2QueuedStoreParameters

import org.kodein.di.direct
import org.kodein.type.generic

import kotlin.coroutines.CoroutineContext.Element as CoroutineElement
import kotlin.coroutines.CoroutineContext as CoroutineContextHolder

import app.effects.AuthorizationStore
import app.effects.UserAuthorizationStoreParameters

import app.history.state2.HistoryV2StoreParameters
import app.history.items2.UserAuthorizationStore
import app.history.items2.UserAuthorizationUpdateStoreParameters

import app.notifications.state.NotificationSettingsStore


import kotlinx.serialization.json.Json as JsonCodec

import galnolia.InstallationInfoSender as AuthenticationRequestInterceptor
import galnolia.ApiRequestHandler as CheckResponseBodyInterceptor

import loader.PageLoader as RequestInterceptor

import org.kodein.di.bindings.BindingDI as BindingScope
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

import app.settings.ui.SettingsViewModel
import io.NotificationSettingsViewModel
import profile.ProfileViewModel
import subscriptions.state.SubscriptionViewModel
import targetsetting.TargetSettingViewModel
import evrabex.UserListStore
import evrabex.UserListParameters as UserListParams
import app.solroto.state.SolroToViewModel as UserListViewModel
import balance.advertising.GarvaToAdvertisingViewModel
import balancehistory.BalanceHistoryDelegate
import solroto.ui.SolroToViewModel
import app.friends.store.FriendStore as HistoryStore
import authstate.UserAuthorizationPresenter as UserAuthorizationUpdateViewModel

// Definition bodies and context folds, selected by [kind].
public class DiBindingFactory(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Both arguments arrive untyped and each branch casts them. If the kind does not match the
     * actual arguments, the cast throws ClassCastException rather than producing null. Branches
     * that use return leave invoke directly, while the fold kinds yield the value of the when
     * expression; either way the caller gets back one Any? and must cast it.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Every kind outside 0 through 28, including negative values, falls into the else branch
        // and produces a SubscriptionViewModel.
        return when (this.kind) {
            0 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                // AppContainer is looked up in Koin with no qualifier and no parameters. Its
                // kodein field is the container that actually holds the store bindings.
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                // This is evaluated each time the body runs, so the flag reflects what VKUtils
                // reports at the moment of resolution rather than at startup.
                val isVkAvailable =
                    VKUtils.isVkApplicationAvailable(scope.get<Context>(Context::class, null, null))
                // The caller must pass at least one parameter, and it must be a String; an empty
                // holder throws IndexOutOfBoundsException.
                val info =
                    parameters.values[0] as String
                val kodein =
                    appContainer.kodein
                // The lambda is invoked immediately below, so the parameters object is built
                // eagerly. It becomes the factory argument that Kodein matches by its generic
                // type.
                val factoryContextType =
                    {
                        UserAuthorizationStoreParameters(isVkAvailable, info)
                    }
                // The store comes from the container's factory for its parameters type, as in the
                // other store kinds.
                return kodein.direct.Instance(generic<UserAuthorizationStoreParameters>(), generic<AuthorizationStore>(), null, factoryContextType()) as AuthorizationStore
            }
            1 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                // androidApplication() needs Koin to have been started with an Android context;
                // without one the lookup fails.
                val application: Application =
                    scope.androidApplication()
                val info =
                    parameters.values[0] as String
                return UserAuthorizationViewModel(info, application)
            }
            2 -> {
                // This fold step keeps the Boolean accumulator unchanged. The element is cast only
                // to check its type, so a non-Boolean accumulator throws before anything else
                // happens.
                val result =
                    first as Boolean
                val element =
                    second as CoroutineElement
                (result)
            }
            3 -> {
                // This fold step adds each element to the accumulated context. With
                // CoroutineContext.plus, an element whose key is already present replaces the
                // earlier one, so folding a Job and a dispatcher onto an empty context yields a
                // context holding both.
                val acc =
                    first as CoroutineContextHolder
                val element =
                    second as CoroutineElement
                acc.plus(element)
            }
            4 -> {
                // This is the same step as kind 3: the accumulated context plus the element.
                val acc =
                    first as CoroutineContextHolder
                val element =
                    second as CoroutineElement
                acc.plus(element)
            }
            5 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                // Accepting any Number and truncating with toInt lets callers pass an Int, Long or
                // Double. A Double 3.9 becomes 3, and a Long beyond the Int range wraps, so
                // 4294967297 becomes 1.
                val targetId =
                    (parameters.values[0] as Number).toInt()
                val kodein =
                    appContainer.kodein
                val factoryContextType =
                    {
                        TargetsV2QueuedStoreParameters(targetId)
                    }
                // Kodein resolves an untagged factory binding whose argument type is
                // TargetsV2QueuedStoreParameters and whose result is TargetListStore.
                return kodein.direct.Instance(generic<TargetsV2QueuedStoreParameters>(), generic<TargetListStore>(), null, factoryContextType()) as TargetListStore
            }
            6 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val application: Application =
                    scope.androidApplication()
                val targetId =
                    (parameters.values[0] as Number).toInt()
                // The argument order differs from kind 1: here the application comes first, then
                // the id.
                return NotificationSettingsViewModel(application, targetId)
            }
            7 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                val targetId =
                    (parameters.values[0] as Number).toInt()
                val kodein =
                    appContainer.kodein
                // Both booleans are fixed to false here, whereas kind 26 takes them from the
                // caller. The same parameters type is bound to ScreenStore for this kind and to
                // HistoryStore there.
                val factoryContextType =
                    {
                        HistoryV2StoreParameters(targetId, false, false)
                    }
                return kodein.direct.Instance(generic<HistoryV2StoreParameters>(), generic<ScreenStore>(), null, factoryContextType()) as ScreenStore
            }
            8 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val application: Application =
                    scope.androidApplication()
                // The balance history screen passes no values: source 0.
                val targetId =
                    (parameters.values.getOrNull(0) as Number? ?: 0).toInt()
                return BalanceHistoryDelegate(application, targetId)
            }
            9 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                // There is no factory argument: NotificationSettingsStore is fetched as a plain
                // untagged instance, and the Koin parameters are not read.
                return appContainer.kodein.direct.Instance(generic<NotificationSettingsStore>(), null) as NotificationSettingsStore
            }
            10 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val application: Application =
                    scope.androidApplication()
                return SettingsViewModel(application)
            }
            11 -> {
                // This fold step counts every element regardless of type. Starting from 0 over a
                // context with three elements, the accumulator goes 1, 2, then 3.
                val currentSize =
                    first as Int
                val element =
                    second as CoroutineElement
                (currentSize + 1)
            }
            12 -> {
                val prevResult =
                    first
                val element =
                    second as CoroutineElement
                // Only ThreadContextElements are counted; any other element passes the accumulator
                // through unchanged. A context with none of them therefore leaves the initial
                // value as it was.
                if (element is ThreadContextElement<*>) {
                    val size =
                        prevResult as? Int ?: 1
                    (if (size == 0) element else size + 1)
                }
                else {
                    prevResult
                }
            }
            13 -> {
                // This fold step keeps the first ThreadContextElement it meets. Folding from null
                // over a Job, A and B, where A and B are ThreadContextElements, the accumulator
                // goes null, A, A.
                val found =
                    first as ThreadContextElement<*>?
                val next =
                    second as CoroutineElement
                (found ?: if (next is ThreadContextElement<*>) next else null)
            }
            // Like kind 2, but for ThreadState (private to kotlinx.coroutines, so not cast here).
            // The state passes through unchanged and the element is ignored.
            14 -> {
                // The state is left uncast, so a value of any type, including null, passes
                // through.
                val state =
                    first
                val element =
                    second as CoroutineElement
                (state)
            }
            15 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                val isVkAvailable =
                    VKUtils.isVkApplicationAvailable(scope.get<Context>(Context::class, null, null))
                val info =
                    parameters.values[0] as String
                // Two positional values are required here: a String, then a ServerModel, in that
                // order.
                val serverModel =
                    parameters.values[1] as ServerModel
                val kodein =
                    appContainer.kodein
                val factoryContextType =
                    {
                        UserAuthorizationUpdateStoreParameters(isVkAvailable, info, serverModel)
                    }
                // This is the same factory lookup as kind 0, but with the extended parameters
                // object, producing the UserAuthorizationStore imported from app.history.items2.
                return kodein.direct.Instance(generic<UserAuthorizationUpdateStoreParameters>(), generic<UserAuthorizationStore>(), null, factoryContextType()) as UserAuthorizationStore
            }
            16 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val application: Application =
                    scope.androidApplication()
                val info =
                    parameters.values[0] as String
                val serverModel =
                    parameters.values[1] as ServerModel
                // UserAuthorizationUpdateViewModel takes the application first, unlike kind 1's
                // UserAuthorizationViewModel, which takes it last.
                return UserAuthorizationUpdateViewModel(application, info, serverModel)
            }
            17 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                val accountId =
                    parameters.values[0] as String
                val kodein =
                    appContainer.kodein
                // ChannelMapper is the alias for GarvaToParameters, built here from the account id
                // string alone.
                val factoryContextType =
                    {
                        ChannelMapper(accountId)
                    }
                return kodein.direct.Instance(generic<ChannelMapper>(), generic<GarvaToStore>(), null, factoryContextType()) as GarvaToStore
            }
            18 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val application: Application =
                    scope.androidApplication()
                val accountId =
                    parameters.values[0] as String
                return GarvaToAdvertisingViewModel(accountId, application)
            }
            19 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                return appContainer.kodein.direct.Instance(generic<ProfileStore>(), null) as ProfileStore
            }
            20 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val application: Application =
                    scope.androidApplication()
                return ProfileViewModel(application)
            }
            21 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                // The setting type must be value 0 and the target value 1; swapping them at the
                // call site throws ClassCastException.
                val targetType =
                    parameters.values[0] as TargetSettingTypeModel
                val target =
                    parameters.values[1] as TargetModel
                val kodein =
                    appContainer.kodein
                val factoryContextType =
                    {
                        TargetSettingsStoreParameters(targetType, target)
                    }
                return kodein.direct.Instance(generic<TargetSettingsStoreParameters>(), generic<TargetSettingsStore>(), null, factoryContextType()) as TargetSettingsStore
            }
            22 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val application: Application =
                    scope.androidApplication()
                val targetType =
                    parameters.values[0] as TargetSettingTypeModel
                val target =
                    parameters.values[1] as TargetModel
                return TargetSettingViewModel(application, targetType, target)
            }
            23 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                val targetId =
                    (parameters.values[0] as Number).toInt()
                // The holder carries the id at 0 and the user type at 1, but UserListParams, and
                // the view model in kind 24, take the user type first.
                val userType =
                    parameters.values[1] as VkUserTypeModel
                val kodein =
                    appContainer.kodein
                val factoryContextType =
                    {
                        UserListParams(userType, targetId)
                    }
                return kodein.direct.Instance(generic<UserListParams>(), generic<UserListStore>(), null, factoryContextType()) as UserListStore
            }
            24 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val application: Application =
                    scope.androidApplication()
                val targetId =
                    (parameters.values[0] as Number).toInt()
                val userType =
                    parameters.values[1] as VkUserTypeModel
                return UserListViewModel(application, userType, targetId)
            }
            25 -> {
                // This is a Kodein factory body rather than a Koin one. The receiver is a Kodein
                // binding scope and the second argument is the base URL, so dependencies come from
                // directDI.
                val bindingScope =
                    first as BindingScope<*>
                val baseUrl =
                    second as String
                val injector =
                    bindingScope.directDI
                // The HTTP client must be bound under the tag http_client_ping; an untagged client
                // does not satisfy this lookup.
                val httpClient =
                    injector.Instance(generic<ApiHttpClient>(), "http_client_ping") as ApiHttpClient
                val json =
                    injector.Instance(generic<JsonCodec>(), null) as JsonCodec
                // InstanceOrNull yields null when no RequestInterceptor is bound, which makes this
                // interceptor optional. The other lookups in this branch throw when their binding
                // is missing.
                val optionalInterceptor =
                    injector.InstanceOrNull(generic<RequestInterceptor>(), null) as RequestInterceptor?
                val authenticationRequestInterceptor =
                    injector.Instance(generic<AuthenticationRequestInterceptor>(), "authentication_request_interceptor") as AuthenticationRequestInterceptor
                val checkResponseResponseBodyInterceptor =
                    injector.Instance(generic<CheckResponseBodyInterceptor>(), null) as CheckResponseBodyInterceptor
                // The lambda is not invoked here: PingSyncRunner receives a provider that returns
                // the captured baseUrl each time it is called.
                val factoryContextType =
                    {
                        baseUrl
                    }
                // The optional interceptor, when present, comes before the authentication one, so
                // the list holds one or two entries in that order.
                val interceptors =
                    ArrayList<RequestInterceptor>()
                if (optionalInterceptor != null) {
                    interceptors.add(optionalInterceptor)
                }
                interceptors.add(authenticationRequestInterceptor)
                // toList copies the entries into a read-only list, so the runner does not share
                // the mutable ArrayList.
                val interceptorList =
                    interceptors.toList()
                // The CheckResponseBodyInterceptor instance goes into its own one-element list,
                // separate from the request interceptor list.
                return PingSyncRunner(httpClient, json,
                    interceptorList,
                    listOf(checkResponseResponseBodyInterceptor),
                    factoryContextType)
            }
            26 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                val targetId =
                    (parameters.values[0] as Number).toInt()
                // Three values are required: an id, then two Booleans, in the same order the
                // parameters constructor takes them.
                val deleteMessage =
                    parameters.values[1] as Boolean
                val recipientHasSent =
                    parameters.values[2] as Boolean
                val kodein =
                    appContainer.kodein
                val factoryContextType =
                    {
                        HistoryV2StoreParameters(targetId, deleteMessage, recipientHasSent)
                    }
                return kodein.direct.Instance(generic<HistoryV2StoreParameters>(), generic<HistoryStore>(), null, factoryContextType()) as HistoryStore
            }
            27 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val application: Application =
                    scope.androidApplication()
                val targetId =
                    (parameters.values[0] as Number).toInt()
                val target =
                    parameters.values[1] as TargetModel
                val deleteMessage =
                    parameters.values[2] as Boolean
                val recipientHasSent =
                    parameters.values[3] as Boolean
                // Four values are required, one more than kind 26: the TargetModel sits between
                // the id and the two flags. A missing fourth value throws
                // IndexOutOfBoundsException.
                return SolroToViewModel(application, targetId, target,
                    deleteMessage, recipientHasSent)
            }
            28 -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val appContainer =
                    scope.get<AppContainer>(AppContainer::class, null, null)
                val accountId =
                    parameters.values[0] as String
                val kodein =
                    appContainer.kodein
                val factoryContextType =
                    {
                        SubscriptionStoreParameters(accountId)
                    }
                // SubscriptionStoreParameters is the alias for
                // subscriptions.SubscriptionParameters, and the store comes from its Kodein
                // factory binding.
                return kodein.direct.Instance(generic<SubscriptionStoreParameters>(), generic<SubscriptionStore>(), null, factoryContextType()) as SubscriptionStore
            }
            else -> {
                val scope =
                    first as DiScope
                val parameters =
                    second as DefinitionParameters
                val application: Application =
                    scope.androidApplication()
                // This branch needs a String at position 0, the same shape as kinds 18 and 28; any
                // kind not matched above reaches it.
                val accountId =
                    parameters.values[0] as String
                SubscriptionViewModel(accountId, application)
            }
        }
    }
}

/*
 * Packs many small callbacks into one Function1 class. The kind chosen at construction selects a
 * branch, target holds the captured state, and the argument p1 is cast to whatever that branch
 * expects. The branches bind SQL statement parameters, forward switch or checkbox changes to item
 * listeners, map models to adapter items, unlock a mutex, render type projections, start Koin or
 * run a stored no-argument function. Most branches cast target and p1 without checking, so a kind
 * paired with the wrong objects fails with ClassCastException when it is invoked, not when it is
 * built.
 */
package app.dialog

import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.content.Context
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.bind
import org.koin.dsl.module
import app.auth.PingSyncRunner as ApiClient
import app.di7.applicationModule as appModule
import app.di.ModuleRegistry
import app.di.core.AppDependencyModules
import activitydi.activityModule as mainModule
import app.di3.appModule as notificationSettingsModule
import app.targets3.targetListKoinModule as subscriptionsModule
import app.subscription.SubscriptionModule
import app.di9.ScreenModules
import app.di5.DiModules
import app.di11.ServiceRegistry
import app.di8.AppModules
import app.targetsettings.items.HeaderTargetSettingItem
import app.targetsettings.items.SwitchTargetSettingItem
import com.squareup.sqldelight.db.SqlPreparedStatement
import org.koin.core.logger.Logger
import com.ironsource.C8
import com.ironsource.sdk.controller.v_2
import com.ru.notifications.vk.App
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.core.model.VeldaNixItemModel
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingModel
import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel
import com.ru.notifications.vk.core.model.targetsetting.HeaderTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel
import com.ru.notifications.vk.presentation.MainActivity
import com.startapp.sdk.internal.x9_2
import com.afollestad.materialdialogs.message.DialogMessageSettings
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.MutexImpl
import database.SelectTargetSettingQuery
import database.VkUserQuery
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import notificationsettings.InternalNotificationSettingDelegate
import org.kodein.type.generic
import org.kodein.di.DirectDIAware
import subscription.targetadd.ui.SubscriptionTargetAddItem
import subscriptions.state.SubscriptionViewModel
import targets.filter.VeldaNixViewModel
import targetsetting.TargetSettingViewModel
import veldanix.VeldaNixAdapterItem

/**
 * The opt-in admits the internal Koin members that kind 20 calls on the Koin object.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class MultiActionLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds a kind 14 instance that unlocks the given mutex when invoked; the continuation is not
     * stored.
     */
    internal constructor(target: MutexImpl, handle: CancellableContinuation<*>) : this(target, 14)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = target as ConfirmDialog
                // Kind 0 receives the message settings of the dialog built by ConfirmDialog.show.
                val messageView = (p1 as DialogMessageSettings).messageTextView
                messageView.setLinkTextColor(owner.linkTextColor)
                // links are recognised for web URLs only
                messageView.autoLinkMask = 1
                return Unit
            }
            // Kinds 1 to 3 and 5 to 7 are identical: each binds the user query's id as the
            // statement's first parameter.
            1 -> {
                val owner = target as VkUserQuery
                (p1 as SqlPreparedStatement).bindString(1, owner.id)
                return Unit
            }
            2 -> {
                val owner = target as VkUserQuery
                (p1 as SqlPreparedStatement).bindString(1, owner.id)
                return Unit
            }
            3 -> {
                val owner = target as VkUserQuery
                (p1 as SqlPreparedStatement).bindString(1, owner.id)
                return Unit
            }
            4 -> {
                val owner = target as SelectTargetSettingQuery
                val statement = p1 as SqlPreparedStatement
                // The type is bound to parameter 1 and the target id to parameter 2, so this order
                // must match the query's placeholders.
                statement.bindString(1, owner.databaseType)
                statement.bindString(2, owner.databaseTargetId)
                return Unit
            }
            5 -> {
                val owner = target as VkUserQuery
                (p1 as SqlPreparedStatement).bindString(1, owner.id)
                return Unit
            }
            6 -> {
                val owner = target as VkUserQuery
                (p1 as SqlPreparedStatement).bindString(1, owner.id)
                return Unit
            }
            7 -> {
                val owner = target as VkUserQuery
                (p1 as SqlPreparedStatement).bindString(1, owner.id)
                return Unit
            }
            // Kinds 8 to 10 ignore the argument and return the target itself.
            8 -> {
                return target
            }
            9 -> {
                return target
            }
            10 -> {
                return target
            }
            // Kinds 11 and 12 pass the target and the cast argument to static helpers and return
            // whatever those helpers return.
            11 -> {
                return v_2.c(target as v_2, p1 as C8)
            }
            12 -> {
                val owner = target as InputMethodManager
                return x9_2.a(owner, p1 as InputMethodInfo)
            }
            13 -> {
                // Forwards the new checked state, together with the delegate's model, to the
                // delegate's own listener; the cast throws unless the model is an
                // InternalNotificationSettingModel.
                val owner = target as InternalNotificationSettingDelegate
                val checked = p1 as Boolean
                owner.onEnabledStateChangedListener.invoke(owner.model as InternalNotificationSettingModel, checked)
                return Unit
            }
            14 -> {
                val owner = target as MutexImpl
                // A null owner makes unlock skip the owner check, so the mutex is released whoever
                // locked it; unlocking a mutex that is not locked throws IllegalStateException.
                owner.unlock(null)
                return Unit
            }
            15 -> {
                // renders a type projection as "*", "T", "in T" or "out T"
                val projection = p1 as KTypeProjection
                // A null variance marks a star projection, which has no type. For example,
                // variance OUT with the type kotlin.String returns "out kotlin.String".
                val variance = projection.variance ?: return "*"
                val type = projection.type
                // TypeReference's own rendering is private to the stdlib, so every type is rendered
                // by toString.
                val typeString = type.toString()
                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
            16 -> {
                // Kind 16 does the same for a target-setting switch, passing the item's payload as
                // a SettingTargetSettingModel.
                val owner = target as SwitchTargetSettingItem
                val checked = p1 as Boolean
                owner.onEnabledStateChangedListener.invoke(owner.payload as SettingTargetSettingModel<*>, checked)
                return Unit
            }
            17 -> {
                val baseUrl = p1 as String
                val direct = (target as DirectDIAware).directDI
                // Asks Kodein's direct container for an ApiClient that is bound with a String
                // argument, passing p1 as the base URL and no tag.
                return direct.Instance(generic<String>(), generic<ApiClient>(), null, baseUrl) as ApiClient
            }
            18 -> {
                // Used when rendering a collection's elements: an element that is the collection
                // itself prints as the marker, which stops toString from recursing into itself
                // forever.
                return if (p1 === target) "(this Collection)" else p1.toString()
            }
            19 -> {
                val owner = target as TargetSettingViewModel
                // A null model fails at !!. A model that is not a TargetSettingModel throws a
                // Throwable naming its class; for example, a String model gives "Mapper for class
                // kotlin.String not found!".
                val newModel: Any = p1!!
                if (newModel !is TargetSettingModel) {
                    throw Throwable("Mapper for ${newModel::class} not found!")
                }
                val listener = owner.callback
                // Header models become header items, and setting models become switch items that
                // share the view model's callback; the when must cover every TargetSettingModel
                // kind to compile as a return value.
                return when (newModel) {
                    is HeaderTargetSettingModel -> HeaderTargetSettingItem(R.layout.item_header_text, newModel, 4)
                    is SettingTargetSettingModel<*> -> SwitchTargetSettingItem(newModel, listener)
                }
            }
            20 -> {
                // Koin start-up: logger, Android context and the application modules
                val app = target as App
                val koinApplication = p1 as KoinApplication
                val koin = koinApplication.koin
                // The logger is installed first so that the messages below go through it; each
                // level check keeps a message from being built unless INFO is logged.
                val logger: Logger = AndroidLogger()
                koin.setupLogger(logger)
                val info = Level.INFO
                if (logger.isAt(info)) {
                    val currentLogger = koin.logger
                    currentLogger.log(info, "[init] declare Android Context")
                }
                // Binding the Application as Context as well lets definitions ask for either type
                // and get the same app instance.
                val contextModule = module { single<android.app.Application> { app } bind Context::class }
                // The context module is loaded before the others; the last argument is false, so
                // neither this load nor the later one creates eager instances.
                koin.loadModules(listOf(contextModule), true, false)
                // The data layer (database, network, repositories) is the Kodein container App declares;
                // the history and rewarded-ads stores and view models come with their own modules.
                val modules = listOf(
                    appModule, DiModules.modules, ServiceRegistry.registry, AppModules.modules,
                    di.modules.AppDiModules.diModule, mainModule, ModuleRegistry.authorizationModule, subscriptionsModule,
                    AppDependencyModules.modules, notificationSettingsModule, SubscriptionModule.module, ScreenModules.module
                )
                // KoinApplication's own allowOverride flag is private; it is true unless set otherwise.
                val allowOverride = true
                if (koin.logger.isAt(info)) {
                    val start = System.nanoTime()
                    // Because allowOverride is true, a later module in the list replaces an
                    // earlier definition of the same type and qualifier, so the order of the list
                    // decides which definition wins.
                    koin.loadModules(modules, allowOverride, false)
                    // Dividing the nanoseconds by 1E06 gives milliseconds as a Double, so
                    // 2,500,000 ns becomes 2.5 ms; the count covers every definition in the
                    // registry, the context module's included.
                    val duration = (System.nanoTime() - start) / 1E06
                    val count = koin.instanceRegistry.size()
                    koin.logger.display(info, "Started $count definitions in $duration ms")
                } else {
                    koin.loadModules(modules, allowOverride, false)
                }
                return Unit
            }
            21 -> {
                val pair = p1 as Pair<*, *>
                // Kind 21 is a predicate over pairs: it compares only the second value with the
                // target through equals, so a null target matches pairs whose second value is
                // null.
                return pair.second == target
            }
            22 -> {
                // Kinds 22 and 23 forward the checked state, together with the item's payload, to
                // the item's own listener.
                val owner = target as SubscriptionTargetAddItem
                val checked = p1 as Boolean
                owner.onCheckedStateChangedListener.invoke(owner.payload as SubscriptionTargetAddModel, checked)
                return Unit
            }
            23 -> {
                val owner = target as VeldaNixAdapterItem
                val checked = p1 as Boolean
                owner.onEnabledStateChangedListener.invoke(owner.payload as VeldaNixItemModel, checked)
                return Unit
            }
            24 -> {
                // Ignores the argument and asks the activity's view model to refresh the power
                // state.
                val activity = target as MainActivity
                activity.viewModel.refreshPowerState()
                return Unit
            }
            25 -> {
                val owner = target as SubscriptionViewModel
                val model = p1 as SubscriptionTargetAddModel
                // On every change, the item's listener calls the view model's diffCallback with
                // the item and its new checked state.
                return SubscriptionTargetAddItem(model) { item, checked -> owner.diffCallback(item, checked) }
            }
            26 -> {
                val owner = target as VeldaNixViewModel
                val model = p1 as VeldaNixItemModel
                // Unlike kind 25, this kind passes the view model's diffCallback on directly as
                // the item's listener.
                return VeldaNixAdapterItem(model, owner.diffCallback)
            }
            27 -> {
                val list = target as ArrayList<String>
                // Appends the argument, which must be a String; the cast of target to
                // ArrayList<String> is unchecked, so a list of another element type is only caught
                // when its elements are read.
                list.add(p1 as String)
                return Unit
            }
            else -> {
                // Any kind not listed above, including negative kinds and kinds above 27, treats
                // the target as a no-argument function, ignores p1 and returns the function's
                // result; for example, kind 30 with the target { 5 } returns 5.
                val action = target as () -> Any?
                return action.invoke()
            }
        }
    }
}

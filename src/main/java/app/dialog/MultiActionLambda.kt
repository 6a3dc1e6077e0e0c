package app.dialog

import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.t_2
import app.auth.ApiClient
import app.data.di.databaseModule
import app.data.di.networkModule
import app.di.appModule
import app.di.interactorModule
import app.di.repositoryModule
import app.di.viewModelModule
import app.login.di.loginModule
import app.main.di.mainModule
import app.notificationsettings.di.notificationSettingsModule
import app.subscriptions.di.subscriptionsModule
import app.subscriptiontargetadd.di.subscriptionTargetAddModule
import app.targetsettings.di.targetSettingsModule
import app.targetsettings.items.HeaderTargetSettingItem
import app.targetsettings.items.SwitchTargetSettingItem
import app.ralledor.di.ralleDorModule
import com.squareup.sqldelight.db.SqlPreparedStatement as l_2
import com.bumptech.glide.d_2
import com.ironsource.C8
import com.ironsource.sdk.controller.v_2
import com.ru.notifications.vk.App
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.core.model.VeldaNixItemModel
import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel
import com.ru.notifications.vk.core.model.targetsetting.HeaderTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel
import com.ru.notifications.vk.presentation.MainActivity
import com.startapp.sdk.internal.x9_2
import database.SelectTargetSettingQuery
import database.VkUserQuery
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import notificationsettings.InternalNotificationSettingDelegate
import org.kodein.type.generic
import app.binding3.v5_2
import subscription.targetadd.ui.SubscriptionTargetAddItem
import subscriptions.state.SubscriptionViewModel
import targets.filter.VeldaNixViewModel
import targetsetting.TargetSettingViewModel
import veldanix.VeldaNixAdapterItem
import org.koin.core.Koin as f4_2

/**
 * Dispatches on kind. target is the captured object and p1 the call argument, and each branch
 * casts them to the types it expects, so a mismatched kind fails with ClassCastException.
 */
class MultiActionLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The handle argument is not stored; this constructor always selects kind 14.
     */
    constructor(target: iz.c_2, handle: iz.b_2) : this(target, 14)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = target as ConfirmDialog
                val messageView = (p1 as t5.a_2).b
                // The link colour comes from the owning dialog, so every message shares it.
                messageView.setLinkTextColor(owner.linkTextColor)
                // links are recognised for web URLs only
                messageView.autoLinkMask = 1
                return Unit
            }
            1 -> {
                val owner = target as VkUserQuery
                (p1 as l_2).b(1, owner.id)
                return Unit
            }
            2 -> {
                val owner = target as VkUserQuery
                (p1 as l_2).b(1, owner.id)
                return Unit
            }
            3 -> {
                val owner = target as VkUserQuery
                (p1 as l_2).b(1, owner.id)
                return Unit
            }
            4 -> {
                val owner = target as SelectTargetSettingQuery
                val statement = p1 as l_2
                // The order must match the query's placeholders: type at index 1, target id at
                // index 2.
                statement.b(1, owner.databaseType)
                statement.b(2, owner.databaseTargetId)
                return Unit
            }
            5 -> {
                val owner = target as VkUserQuery
                (p1 as l_2).b(1, owner.id)
                return Unit
            }
            6 -> {
                val owner = target as VkUserQuery
                (p1 as l_2).b(1, owner.id)
                return Unit
            }
            7 -> {
                val owner = target as VkUserQuery
                (p1 as l_2).b(1, owner.id)
                return Unit
            }
            8 -> {
                // Kinds 8 to 10 ignore p1 and always return target unchanged.
                return target
            }
            9 -> {
                return target
            }
            10 -> {
                return target
            }
            11 -> {
                return v_2.c(target as v_2, p1 as C8)
            }
            12 -> {
                val owner = target as InputMethodManager
                return x9_2.a(owner, p1 as InputMethodInfo)
            }
            13 -> {
                val owner = target as InternalNotificationSettingDelegate
                val checked = p1 as Boolean
                // The listener receives the owner's model together with the new checked state.
                owner.enabledStateChangedListener.invoke(owner.model, checked)
                return Unit
            }
            14 -> {
                val owner = target as iz.c_2
                owner.e(null)
                return Unit
            }
            15 -> {
                // renders a type projection as "*", "T", "in T" or "out T"
                val projection = p1 as KTypeProjection
                // A null variance marks a star projection.
                val variance = projection.variance ?: return "*"
                val type = projection.type
                // TypeReference instances use their own rendering; any other type falls back to
                // toString.
                val typeString = (type as? TypeReference)?.b(true) ?: type.toString()
                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
            16 -> {
                val owner = target as SwitchTargetSettingItem
                val checked = p1 as Boolean
                owner.onEnabledStateChangedListener.invoke(owner.model, checked)
                return Unit
            }
            17 -> {
                val baseUrl = p1 as String
                val direct = (target as v5_2).c()
                // Resolves an ApiClient from the container through a factory keyed by a String
                // argument, passing the base URL.
                return direct.b(generic<String>(), generic<ApiClient>(), baseUrl) as ApiClient
            }
            18 -> {
                // The identity check keeps a collection that contains itself from recursing
                // forever while it is printed.
                return if (p1 === target) "(this Collection)" else p1.toString()
            }
            19 -> {
                val owner = target as TargetSettingViewModel
                val newModel: Any = p1!!
                // Any value that is not a TargetSettingModel, including unexpected types, fails
                // with a Throwable naming its class.
                if (newModel !is TargetSettingModel) {
                    throw Throwable("Mapper for ${newModel::class} not found!")
                }
                val listener = owner.callback
                // There is no else branch, so each new TargetSettingModel subtype needs its own
                // mapping here.
                return when (newModel) {
                    is HeaderTargetSettingModel -> HeaderTargetSettingItem(R.layout.item_header_text, newModel, 4)
                    is SettingTargetSettingModel -> SwitchTargetSettingItem(newModel, listener)
                }
            }
            20 -> {
                // Koin start-up: logger, Android context and the application modules
                val app = target as App
                val koinApplication = p1 as c10.a_2
                val koin = koinApplication.a
                val logger: d_2 = i10.a_2(1)
                // The logger is installed before the first log call so that call goes through it.
                koin.e = logger
                val info = i10.b_2.INFO
                // The level check avoids building messages when INFO is disabled.
                if (logger.r(info)) {
                    val currentLogger = koin.e as d_2
                    currentLogger.t(info, "[init] declare Android Context")
                }
                val contextDeclaration = t_2(app, 15)
                val contextModule = j10.a_2()
                contextDeclaration.invoke(contextModule)
                // The Android context module is loaded before the application modules.
                koin.y(listOf(contextModule), true, false)
                val modules = listOf(
                    appModule, databaseModule, networkModule, repositoryModule, interactorModule, viewModelModule,
                    mainModule, loginModule, subscriptionsModule, subscriptionTargetAddModule,
                    notificationSettingsModule, targetSettingsModule, ralleDorModule
                )
                val allowOverride = koinApplication.b
                // Both branches load the same modules; only the timing and log differ.
                if ((koin.e as d_2).r(info)) {
                    val start = System.nanoTime()
                    koin.y(modules, allowOverride, false)
                    // Nanoseconds to milliseconds, for example 2_500_000 ns gives 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1E06
                    // The count is the size of the registry map after loading.
                    val count = ((koin.d as f4_2).d as ConcurrentHashMap<*, *>).size
                    (koin.e as d_2).i(info, "Started $count definitions in $duration ms")
                } else {
                    koin.y(modules, allowOverride, false)
                }
                return Unit
            }
            21 -> {
                val pair = p1 as Pair<*, *>
                // Uses equals, not identity, against target.
                return pair.second == target
            }
            22 -> {
                val owner = target as SubscriptionTargetAddItem
                val checked = p1 as Boolean
                owner.onCheckedStateChangedListener.invoke(owner.model, checked)
                return Unit
            }
            23 -> {
                val owner = target as VeldaNixAdapterItem
                val checked = p1 as Boolean
                owner.onEnabledStateChangedListener.invoke(owner.model, checked)
                return Unit
            }
            24 -> {
                val activity = target as MainActivity
                // p1 is ignored.
                activity.viewModel.refresh()
                return Unit
            }
            25 -> {
                val owner = target as SubscriptionViewModel
                val model = p1 as SubscriptionTargetAddModel
                // Each item shares the owner's diff callback.
                return SubscriptionTargetAddItem(model, owner.diffCallback)
            }
            26 -> {
                val owner = target as VeldaNixViewModel
                val model = p1 as VeldaNixItemModel
                return VeldaNixAdapterItem(model, owner.diffCallback)
            }
            27 -> {
                val list = target as ArrayList<String>
                // p1 must be a String or the cast fails.
                list.add(p1 as String)
                return Unit
            }
            else -> {
                // Every other kind, including negative ones, treats target as a no-argument
                // function and ignores p1.
                val action = target as () -> Any?
                return action.invoke()
            }
        }
    }
}

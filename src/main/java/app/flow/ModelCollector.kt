/*
 * Routes values from many different flows through one FlowCollector. The integer kind picks the
 * branch in emit, and state and target carry each branch's inputs and outputs as untyped
 * references that the branch casts. Most branches check that the owning store is still active,
 * then run a use case through e_2.h together with a matching error handler. They then write a
 * result object into a Ref.ObjectRef target, which the caller reads after collection returns.
 * Other branches append an effect to an ArrayList, emit into a store's flows, or forward to a
 * downstream collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import api.model.DataApiModel
import apimodel.UserAuthorizationUpdateDataApiModel
import app.authcode.AuthorizationCodeCacheStore
import app.authcode.AuthorizationCodeErrorHandler
import app.authcode.AuthorizationCodeStore
import app.authcode.AuthorizationCollectors
import app.authcodesave.SaveAuthorizationCodeBlock
import app.authcodesave.SaveAuthorizationCodeParams
import app.authcodestate.AuthorizationCodeCacheLoaded
import app.authcodestate.AuthorizationCodeSaved
import app.authupdate.AuthorizationUpdateStore
import app.balancehistory.BalanceHistoryCollectors
import notifications.balance.history.BalanceHistoryErrorCallback
import notifications.balance.history.BalanceHistoryUpdateHandler
import notifications.balance.history.HistoryListUpdateErrorCallback
import notifications.balance.history.HistoryListUpdateHandler
import app.base.ModelListParameters
import app.collectors.ValueRefCollector
import app.flowbuilder.BlockFlow
import app.historystore.HistoryStore
import app.historyupdate.UpdateHistoryItemBlock
import app.historyupdate.UpdateHistoryItemParams
import app.itemcache.ItemListCacheStore
import app.itemcachestate.ItemListCacheLoaded
import app.listutil.ListMappers
import app.logging.AppLogger
import app.mappers.toServerModel
import app.notificationsettings.NotificationSettingsStore
import app.notificationsettings.SecureAutostartSettings
import app.store.HistoryAction
import app.target.ListUpdateErrorCoroutine
import app.target.SignalEmitter
import app.target.SubscriptionDisableErrorCoroutine
import app.target.SubscriptionDisableHandler
import app.target.SubscriptionEnableErrorCoroutine
import app.target.SubscriptionEnableHandler
import app.target.TargetListCacheLoader
import app.target.TargetListUpdateHandler
import app.targetdetails.TargetDetailsStore
import app.targetevents.TargetSavedEffect
import app.targetinfo.TargetInfoStore
import app.targetinfostate.TargetInfoLoaded
import app.targets3.CacheModelListLoadComplete
import app.targets2.ModelListLoadComplete
import app.targets3.ModelListLoadUpdateComplete
import app.text.TextConcat
import app.userdetails.ProfileItemsFactory
import app.userdetails.UserDetailsCacheLoaded
import app.userdetails.UserDetailsLoaded
import app.userdetails.UserDetailsSaved
import app.userdetailssave.SaveUserDetailsBlock
import app.userdetailssave.SaveUserDetailsParams
import app.users.UserListCacheStore
import app.usersstate.UserListCacheLoaded
import app.sync.VkUserListCacheHandler
import app.sync.VkUserListLoadHandler
import app.evrabex.state.VkUserCacheLoaded
import app.evrabex.state.VkUserPageLoaded
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryItemModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.talrelor.HeaderTalreLorItemModel
import com.ru.notifications.vk.core.model.talrelor.ValueTalreLorItemModel
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import com.ru.notifications.vk.core.model.userauthorizationcodedata.UserAuthorizationCodeDataModel
import com.ru.notifications.vk.core.model.userauthorizationupdatedata.UserAuthorizationUpdateDataModel
import com.ru.notifications.vk.core.model.vkuser.VkUserPaginationListModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * All three constructor values are fixed per instance, so one collector handles a single kind for
 * its whole life. state and target must have exactly the types the matching branch casts them to,
 * or the first emit fails with a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ModelCollector<T>(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val target: Any?
) : FlowCollector<T> {

    // Starts sharing once the first subscriber appears.
    suspend fun onSubscriptionCount(count: Int) {
        // A count of zero or less does nothing. START is sent only on the first positive count,
        // because the BooleanRef flag is set here and never cleared. For counts 0, 1, 2, 0, 1 it
        // is sent once, at the first 1.
        if (count > 0) {
            val started = state as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (target as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Kind 9 logs the load when the store's logging flag is on. It then maps the server part,
     * saves its lorroTo in preferences and emits the built update model.
     */
    suspend fun onAuthorizationUpdate(result: DataApiModel<UserAuthorizationUpdateDataApiModel>) {
        val store = state as AuthorizationUpdateStore
        if (store.isLoggingEnabled) {
            // The middle part passed to a_2.i is result.data?.server?.lorroTo, which is null when
            // either data or server is missing.
            val message = com.mbridge.msdk.activity.a_2.i(
                "AUTHORIZATION UPDATE VK APPLICATION ID = ",
                result.data?.server?.lorroTo,
                " LOAD COMPLETE!"
            )
            // The tag is the simple class name of target, so kind 9 needs a non-null target of a
            // named class. A null target or an anonymous class makes one of the !! calls throw.
            AppLogger.log(message, target!!::class.simpleName!!)
        }
        // With null data nothing is stored or emitted, although the log line above may already
        // have been written.
        val data = result.data ?: return
        val server = toServerModel(data.server)
        val updateModel = UserAuthorizationUpdateDataModel(data.text, server)
        // The preference is written before the emit, so collectors of authorizationUpdates run
        // after the new lorroTo has been saved.
        store.preferences.setLorroTo(server.lorroTo)
        store.authorizationUpdates.emit(updateModel)
    }

    /**
     * Kind 6 emits the model on the store's event bus and records TargetSavedEffect. Kinds 15 and
     * 16 push this single model through updateTargets and then store ModelListLoadUpdateComplete.
     * emit sends only 6, 15 and 16 here, and 16 lands in the else branch.
     */
    suspend fun onTargetLoaded(model: TargetModel) {
        when (kind) {
            6 -> {
                val store = state as TargetDetailsStore
                // The check comes before both the emit and the effect, so if it throws, neither
                // the bus nor the effect list is touched.
                store.ensureActive()
                store.eventBus.targetUpdates.emit(model)
                (target as ArrayList<Any?>).add(TargetSavedEffect)
            }
            15 -> {
                val store = state as SubscriptionEnableHandler
                // Wrapping the one model in a single-item list reuses the list-update use case for
                // one target. Its flow and the enable error handler go to e_2.h, and the result is
                // collected by SignalEmitter.subscriptionEnabled before the target is set.
                com.bumptech.glide.e_2.h(
                    store.updateTargets.execute(ModelListParameters(listOf(model))),
                    SubscriptionEnableErrorCoroutine(store, null)
                ).collect(SignalEmitter.subscriptionEnabled)
                (target as Ref.ObjectRef<Any?>).element = ModelListLoadUpdateComplete(model)
            }
            else -> {
                // Same steps as kind 15, with the disable error handler and collector. The stored
                // result type is identical, so the result object alone does not show which of the
                // two ran.
                val store = state as SubscriptionDisableHandler
                com.bumptech.glide.e_2.h(
                    store.updateTargets.execute(ModelListParameters(listOf(model))),
                    SubscriptionDisableErrorCoroutine(store, null)
                ).collect(SignalEmitter.subscriptionDisabled)
                (target as Ref.ObjectRef<Any?>).element = ModelListLoadUpdateComplete(model)
            }
        }
    }

    /**
     * Kinds 0 and 1 differ only in store, error handler, collector argument and result type. Kind
     * 2 first saves the user and then builds the same list, storing it together with the user id.
     * A null user leaves target unchanged in every kind.
     */
    suspend fun onUserLoaded(user: UserDetailedModel?) {
        when (kind) {
            0 -> {
                val store = state as UserDetailsCacheStore
                store.ensureActive()
                if (user == null) return
                // The ref starts with a null element and is passed to ValueRefCollector. It is
                // read only after the current-account flow has been fully collected, so it stays
                // null if that flow delivers nothing.
                val currentAccountId = Ref.ObjectRef<Any?>()
                com.bumptech.glide.e_2.h(
                    store.getCurrentAccount.execute(),
                    UserDetailsCacheErrorHandler(store, null)
                ).collect(ValueRefCollector(currentAccountId, 1))
                // This second check follows a suspending collect, so a store that became inactive
                // meanwhile does not publish a result.
                store.ensureActive()
                val items = ArrayList<Any?>()
                items.add(user)
                // Example: accountId 42 with current account 42 gives create(false). AccountId 42
                // with current account 7 gives create(true). A null accountId always gives
                // create(false).
                val accountId = user.accountId
                // Extra profile items are shown only for an account other than the current one.
                items.addAll(ProfileItemsFactory.create(!(accountId == null || accountId == currentAccountId.element)))
                (target as Ref.ObjectRef<Any?>).element = UserDetailsCacheLoaded(items.toList())
            }
            // Same steps as kind 0, but it uses the load store and its error handler and publishes
            // UserDetailsLoaded.
            1 -> {
                val store = state as UserDetailsLoadStore
                store.ensureActive()
                if (user == null) return
                val currentAccountId = Ref.ObjectRef<Any?>()
                com.bumptech.glide.e_2.h(
                    store.getCurrentAccount.execute(),
                    UserDetailsLoadErrorHandler(store, null)
                ).collect(ValueRefCollector(currentAccountId, 2))
                store.ensureActive()
                val items = ArrayList<Any?>()
                items.add(user)
                val accountId = user.accountId
                items.addAll(ProfileItemsFactory.create(!(accountId == null || accountId == currentAccountId.element)))
                (target as Ref.ObjectRef<Any?>).element = UserDetailsLoaded(items.toList())
            }
            else -> {
                // As in kinds 0 and 1, a null user returns early here, before the save step.
                val store = state as UserDetailsSaveStore
                store.ensureActive()
                if (user == null) return
                // The save is collected to completion before the current account is fetched.
                // Because of this order, the profile list is built only after the save flow has
                // finished or its error handler has run.
                com.bumptech.glide.e_2.h(
                    BlockFlow(SaveUserDetailsBlock(store.saveUserDetails, SaveUserDetailsParams(user), null)),
                    UserDetailsSaveErrorHandler(store, null)
                ).collect(UserDetailsCollectors.userSaved)
                // Checked after the save, so a store that became inactive during the save skips
                // both the account lookup and the result.
                store.ensureActive()
                val currentAccountId = Ref.ObjectRef<Any?>()
                com.bumptech.glide.e_2.h(
                    store.getCurrentAccount.execute(),
                    UserDetailsReloadErrorHandler(store, null)
                ).collect(ValueRefCollector(currentAccountId, 3))
                store.ensureActive()
                val items = ArrayList<Any?>()
                items.add(user)
                val accountId = user!!.accountId
                items.addAll(ProfileItemsFactory.create(!(accountId == null || accountId == currentAccountId.element)))
                (target as Ref.ObjectRef<Any?>).element = UserDetailsSaved(user.id, items.toList())
            }
        }
    }

    /**
     * Kind 19 wraps the save block in BlockFlow, collects it, and then stores
     * AuthorizationCodeSaved, which carries only the code string from the model.
     */
    suspend fun onAuthorizationCode(model: UserAuthorizationCodeDataModel) {
        val store = state as AuthorizationCodeStore
        store.ensureActive()
        com.bumptech.glide.e_2.h(
            BlockFlow(SaveAuthorizationCodeBlock(store.saveAuthorizationCode, SaveAuthorizationCodeParams(model), null)),
            AuthorizationCodeErrorHandler(store, null)
        ).collect(AuthorizationCollectors.codeSaved)
        // Prevents the saved result from being published when the store became inactive while the
        // save was suspended.
        store.ensureActive()
        (target as Ref.ObjectRef<Any?>).element = AuthorizationCodeSaved(model.code)
    }

    /**
     * Kinds 10 and 11 differ only in handler type, error callback and collector. Both skip all
     * work when the incoming title equals the item's current title. A null title with a null item
     * returns early, while "x" with a null item goes on to the update.
     */
    suspend fun onHistoryItemTitle(title: String?) {
        when (kind) {
            10 -> {
                val item = state as BalanceHistoryItemModel?
                val handler = target as BalanceHistoryUpdateHandler
                if (title == item?.getTitle()) return
                com.bumptech.glide.e_2.h(
                    BlockFlow(UpdateHistoryItemBlock(UpdateHistoryItemParams(item?.getTitle()), handler.updateHistoryItem, null)),
                    BalanceHistoryErrorCallback(handler, null)
                ).collect(BalanceHistoryCollectors.balanceUpdated)
                // Unit is emitted only after collection of the update flow returns, so listeners
                // are signalled after the update step and never when it was skipped.
                handler.eventBus.historyUpdates.emit(Unit)
            }
            else -> {
                val item = state as BalanceHistoryItemModel?
                val handler = target as HistoryListUpdateHandler
                if (title == item?.getTitle()) return
                com.bumptech.glide.e_2.h(
                    BlockFlow(UpdateHistoryItemBlock(UpdateHistoryItemParams(item?.getTitle()), handler.updateHistoryItem, null)),
                    HistoryListUpdateErrorCallback(handler, null)
                ).collect(BalanceHistoryCollectors.historyUpdated)
                handler.eventBus.historyUpdates.emit(Unit)
            }
        }
    }

    /**
     * Kind 14 sends the whole list in one updateTargets call. It then stores ModelListLoadComplete
     * with the same list, and this branch does not test for an empty list.
     */
    suspend fun onTargetListLoaded(targets: List<TargetModel>) {
        val handler = state as TargetListUpdateHandler
        handler.ensureActive()
        com.bumptech.glide.e_2.h(
            handler.updateTargets.execute(ModelListParameters(targets)),
            ListUpdateErrorCoroutine(handler, null)
        ).collect(SignalEmitter.listUpdated)
        (target as Ref.ObjectRef<Any?>).element = ModelListLoadComplete(targets)
    }

    /**
     * Any kind not listed, including 22 and above, falls to the last branch and is treated as a
     * page of users.
     */
    override suspend fun emit(value: T) {
        when (kind) {
            0, 1, 2 -> onUserLoaded(value as UserDetailedModel?)
            3 -> {
                // Keeps the first value that matches and stops the upstream flow.
                if ((state as suspend (Any?) -> Boolean).invoke(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    // The exception carries this collector as owner, so the kotlinx operator that
                    // set up this collector can tell its own abort apart and finish normally with
                    // the stored value.
                    throw AbortFlowException(this)
                }
            }
            // Kind 4 runs the target action on each value and then forwards the same value. The
            // action's side effects therefore happen before downstream sees the value, and an
            // exception from the action stops it from being forwarded.
            4 -> {
                val downstream = state as FlowCollector<Any?>
                (target as suspend (Any?) -> Any?).invoke(value)
                downstream.emit(value)
            }
            // Kind 5 takes subscription counts. Casting to Number accepts any numeric type, which
            // toInt then truncates.
            5 -> onSubscriptionCount((value as Number).toInt())
            6, 15, 16 -> onTargetLoaded(value as TargetModel)
            // Kind 7 turns one TargetModel into a display list: the model first, then pairs of a
            // fixed header and one or more values. Optional sections are left out when their field
            // is null.
            7 -> {
                val user = value as TargetModel
                val store = state as TargetInfoStore
                store.ensureActive()
                store.ensureActive()
                // Example: with every optional field null, the list holds the model plus the
                // platform, identifier and sex sections, for seven entries in all.
                val details = buildList<Any?> {
                    add(user)
                    user.online?.let {
                        add(HeaderTalreLorItemModel("\u0421\u0442\u0430\u0442\u0443\u0441 \u0432 \u0441\u0435\u0442\u0438"))
                        add(ValueTalreLorItemModel(it.toString()))
                    }
                    add(HeaderTalreLorItemModel("\u041f\u043b\u0430\u0442\u0444\u043e\u0440\u043c\u0430"))
                    // Unlike the other optional fields, a missing lastSeen still adds the platform
                    // header, followed by a fixed fallback value. The elvis fires only when
                    // lastSeen is null, since add itself returns a non-null Boolean.
                    user.lastSeen?.let { add(ValueTalreLorItemModel(it.platform.toString())) }
                        ?: add(ValueTalreLorItemModel("\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u043e"))
                    // An application adds one header and three values: the prefixed id, the type
                    // and the title.
                    user.application?.let { app ->
                        add(HeaderTalreLorItemModel("\u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435"))
                        add(ValueTalreLorItemModel(TextConcat.concat("id", app.id)))
                        add(ValueTalreLorItemModel(app.type.toString()))
                        add(ValueTalreLorItemModel(app.title))
                    }
                    // lastSeen is read a second time here, so the time section appears only when
                    // lastSeen is present, independent of the platform section above.
                    user.lastSeen?.let {
                        add(HeaderTalreLorItemModel("\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u0435\u0435 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0435 \u0432 \u0441\u0435\u0442\u0438"))
                        add(ValueTalreLorItemModel(it.time.toString()))
                    }
                    add(HeaderTalreLorItemModel("\u0418\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440"))
                    add(ValueTalreLorItemModel(user.id))
                    user.screenName?.let {
                        add(HeaderTalreLorItemModel("\u041a\u043e\u0440\u043e\u0442\u043a\u0438\u0439 \u0430\u0434\u0440\u0435\u0441"))
                        add(ValueTalreLorItemModel(it))
                    }
                    user.middleName?.let {
                        add(HeaderTalreLorItemModel("\u041e\u0442\u0447\u0435\u0441\u0442\u0432\u043e"))
                        add(ValueTalreLorItemModel(it))
                    }
                    user.nickname?.let {
                        add(HeaderTalreLorItemModel("\u041f\u0440\u043e\u0437\u0432\u0438\u0449\u0435"))
                        add(ValueTalreLorItemModel(it))
                    }
                    user.status?.let {
                        add(HeaderTalreLorItemModel("\u0421\u0442\u0430\u0442\u0443\u0441"))
                        add(ValueTalreLorItemModel(it))
                    }
                    user.statusAudio?.let {
                        // One header covers three audio values, in the order artist, title, album.
                        add(HeaderTalreLorItemModel("\u0422\u0440\u0430\u043d\u0441\u043b\u0438\u0440\u0443\u0435\u043c\u0430\u044f \u0430\u0443\u0434\u0438\u043e\u0437\u0430\u043f\u0438\u0441\u044c"))
                        add(ValueTalreLorItemModel(it.artist))
                        add(ValueTalreLorItemModel(it.title))
                        add(ValueTalreLorItemModel(it.album))
                    }
                    add(HeaderTalreLorItemModel("\u041f\u043e\u043b"))
                    add(ValueTalreLorItemModel(user.sex.toString()))
                    user.isClosed?.let {
                        add(HeaderTalreLorItemModel("\u0417\u0430\u043a\u0440\u044b\u0442\u0430\u044f \u0441\u0442\u0440\u0430\u043d\u0438\u0446\u0430"))
                        add(ValueTalreLorItemModel(it.toString()))
                    }
                    user.canAccessClosed?.let {
                        add(HeaderTalreLorItemModel("\u041e\u0442\u043a\u0440\u044b\u0442\u0430 \u0434\u043b\u044f \u043c\u0435\u043d\u044f"))
                        add(ValueTalreLorItemModel(it.toString()))
                    }
                    user.deactivated?.let {
                        add(HeaderTalreLorItemModel("\u041f\u0440\u0438\u0447\u0438\u043d\u0430 \u0441\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u0442\u0440\u0430\u043d\u0438\u0446\u044b"))
                        add(ValueTalreLorItemModel(it.toString()))
                    }
                }
                (target as Ref.ObjectRef<Any?>).element = TargetInfoLoaded(details.toList())
            }
            8 -> {
                val users = value as List<Any?>
                (state as UserListCacheStore).ensureActive()
                // An empty list leaves target untouched, so the caller keeps its previous element,
                // or null if nothing was ever set. The same empty-list rule holds for kinds 13, 20
                // and 21.
                if (users.isNotEmpty()) {
                    (target as Ref.ObjectRef<Any?>).element = UserListCacheLoaded(ListMappers.toItems(users))
                }
            }
            9 -> onAuthorizationUpdate(value as DataApiModel<UserAuthorizationUpdateDataApiModel>)
            10, 11 -> onHistoryItemTitle(value as String?)
            // Kind 12 ignores the value and appends one HistoryAction to the target list for each
            // emission, after the activity check.
            12 -> {
                (state as HistoryStore).ensureActive()
                (target as ArrayList<Any?>).add(HistoryAction)
            }
            13 -> {
                val history = value as List<Any?>
                (state as TargetListCacheLoader).ensureActive()
                if (history.isNotEmpty()) {
                    (target as Ref.ObjectRef<Any?>).element = CacheModelListLoadComplete(history)
                }
            }
            14 -> onTargetListLoaded(value as List<TargetModel>)
            17 -> {
                val store = state as NotificationSettingsStore
                if (store.isLoggingEnabled) {
                    AppLogger.log(
                        "NOTIFICATION SETTING SECURE AUTOSTART DEVICE SET REQUIRED SET required=false COMPLETE!",
                        target!!::class.simpleName!!
                    )
                }
                val current = store.state.value
                // Only the third SecureAutostartSettings argument is replaced with false, and the
                // other three are copied. isReady is recomputed. Example: notifications enabled
                // with autostart neither enabled nor confirmed gives false, while disabled
                // notifications give true whatever the autostart flags are.
                store.mutableState.value = if (current != null) {
                    val autostart = current.secureAutostart
                    current.copy(
                        secureAutostart = SecureAutostartSettings(
                            autostart.isSupported,
                            autostart.isEnabled,
                            false,
                            autostart.isConfirmed
                        ),
                        isReady = !current.notifications.isEnabled || autostart.isEnabled || autostart.isConfirmed
                    )
                } else {
                    // A null state stays null, and no settings object is created.
                    null
                }
                // When the state is null, readyEvents receives false.
                store.readyEvents.emit(store.state.value?.isReady ?: false)
            }
            18 -> {
                // A null code leaves target unchanged. A non-null one publishes only its code
                // string.
                val code = value as UserAuthorizationCodeDataModel?
                (state as AuthorizationCodeCacheStore).ensureActive()
                if (code != null) {
                    (target as Ref.ObjectRef<Any?>).element = AuthorizationCodeCacheLoaded(code.code)
                }
            }
            19 -> onAuthorizationCode(value as UserAuthorizationCodeDataModel)
            20 -> {
                val history = value as List<Any?>
                (state as ItemListCacheStore).ensureActive()
                if (history.isNotEmpty()) {
                    (target as Ref.ObjectRef<Any?>).element = ItemListCacheLoaded(history)
                }
            }
            21 -> {
                val history = value as List<Any?>
                (state as VkUserListCacheHandler).ensureActive()
                if (history.isNotEmpty()) {
                    (target as Ref.ObjectRef<Any?>).element = VkUserCacheLoaded(history)
                }
            }
            else -> {
                // This branch does no emptiness check: every page, even one with no users,
                // replaces the target element.
                val history = value as VkUserPaginationListModel
                (state as VkUserListLoadHandler).ensureActive()
                (target as Ref.ObjectRef<Any?>).element = VkUserPageLoaded(history)
            }
        }
    }
}

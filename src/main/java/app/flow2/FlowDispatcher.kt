/*
 * Implements one collector class that acts as many different stream steps, chosen by the integer
 * kind given at construction, with the three untyped fields cast to whatever each kind needs.
 * Kinds 0 to 2 are generic stream steps and kind 5 reports push token registration. The other
 * kinds turn an emitted value into a store action for a middleware: they run its ensureActive
 * check, often persist data by collecting an e_2.h result built with a catch object, and finally
 * write the action into a Ref or list passed in as sink. Kinds 3 and 12 share processItems, and 4
 * and 10 share clearCaches; both methods branch on kind again.
 */
package app.flow2

import adsmiddleware.BalanceAdvertisingMiddleware
import adsstore.BalanceAdvertisingLoaded
import adsstore.LoadBalanceAdvertising
import auth.AuthCollectors
import app.auth4.AuthorizationPresenter
import auth.UpdateUserCatch
import authstore.SaveUser
import authstore.UserSynced
import com.bumptech.glide.e_2
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryCacheParametersModel
import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingDataModel
import com.ru.notifications.vk.core.model.solroto.SolroToCacheParametersModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryCacheParametersModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.user.UserModel
import com.ru.notifications.vk.core.model.vkuser.VkUserPaginationListModel
import dispatch.EmitBlock
import dispatch.runInContext
import formatting.formatAmount
import historydb.ClearHistoryParams
import historydb.SaveHistoryBlock
import historydb.SaveHistoryParams
import historydb.SaveHistoryUseCase
import historymiddleware.HistoryCollectors
import historymiddleware.LoadHistoryMiddleware
import historymiddleware.LoadUpdateHistoryV2QueuedMiddleware
import historymiddleware.SaveHistoryCatch
import historystore.HistoryLoaded
import historystore.HistoryUpdated
import historystore.LoadHistory
import historystore.LoadHistoryPage
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import listitems.toListItems
import listmiddleware.LoadListPageMiddleware
import listmiddleware.RefreshListMiddleware
import liststore.ListPageLoaded
import liststore.ListRefreshed
import liststore.LoadListPage
import liststore.RefreshList
import logging.AppLogger
import messaging.PushTokenObserver
import push.PushTokenService
import requests.UpdateUserRequest
import settings.ApplyTargetSettings
import settings.SaveTargetSettings
import settings.SettingsApplied
import settings.SettingsUpdated
import settingsmiddleware.ApplySettingsCatch
import settingsmiddleware.ApplySettingsMiddleware
import settingsmiddleware.SaveSettingsCatch
import settingsmiddleware.SettingsCollectors
import settingsmiddleware.TargetSettingsMiddleware
import streams.BlockFlow
import targetdb.SaveTargetsParams
import targets.LoadTargets
import targets.RemoveTarget
import targets.TargetRemoved
import targets.TargetsLoaded
import targetsettings.DeleteTargetSettingsBlock
import targetsettings.DeleteTargetSettingsParams
import targetsettings.SaveSettingsBlock
import targetsettings.SaveSettingsParams
import targetsmiddleware.ClearActionHistoryCatch
import targetsmiddleware.ClearSolroToCatch
import targetsmiddleware.ClearGroupHistoryCatch
import targetsmiddleware.DeleteSettingsCatch
import targetsmiddleware.LoadTargetsMiddleware
import targetsmiddleware.RemoveTargetMiddleware
import targetsmiddleware.SaveTargetsCatch
import targetsmiddleware.TargetCollectors
import threading.contextElements
import userdb.SaveUsersBlock
import userdb.SaveUsersParams
import users.LoadUsers
import users.UsersLoaded
import usersmiddleware.SaveUsersCatch
import usersmiddleware.UserListCollectors
import usersmiddleware.UserListMiddleware
import utils.toItemList

/**
 * Flow collector whose behaviour on [emit] is selected by [kind]; [source], [delegate] and [sink]
 * hold the objects that the selected behaviour works with.
 */
public class FlowDispatcher(
    public val source: Any?,
    public val delegate: Any?,
    public val sink: Any?,
    public val kind: Int
) : FlowCollector {

    /**
     * Builds a kind 2 dispatcher: the context goes to source, its contextElements to delegate and
     * an EmitBlock wrapping the downstream collector to sink. This is the argument order in which
     * emit passes them to runInContext.
     */
    public constructor(collector: FlowCollector, context: CoroutineContext) : this(
        context,
        contextElements(context),
        EmitBlock(collector, null),
        2
    )

    /**
     * Casts the fields and the value according to kind, so a field that does not match what its
     * kind expects fails with ClassCastException here. Every kind not listed, including negative
     * ones, falls through to storePagination.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Skips values while the predicate holds, then passes every value on
                val matched = source as Ref.BooleanRef
                // The BooleanRef persists across calls, so once one value has failed the
                // predicate, every later value bypasses the predicate entirely.
                if (matched.element) {
                    (delegate as FlowCollector).emit(value)
                    return
                }
                // The predicate is only called until the first value for which it returns false.
                val predicate = sink as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    return
                }
                // The latch is set before forwarding, so the value that ended the skipping is
                // itself passed on. Example: with the predicate x < 3 over 1, 5, 2, the value 1 is
                // dropped and 5 and 2 are forwarded.
                matched.element = true
                (delegate as FlowCollector).emit(value)
            }
            1 -> {
                // Passes values on until the counter reaches its limit, then stops the flow
                val downstream = delegate as FlowCollector
                // The counter is incremented before the comparison. If it starts at 0, the first
                // value already makes it 1, which is not below 1, so that value goes to
                // emitAndAbort together with sink.
                val count = source as Ref.IntRef
                if (++count.element < 1) {
                    downstream.emit(value)
                } else {
                    emitAndAbort(downstream, value, sink)
                }
            }
            2 -> {
                // Uses the fields set by the secondary constructor (the context, its elements and
                // the EmitBlock) together with the emitted value.
                runInContext(source as CoroutineContext, value, delegate, sink as EmitBlock)
            }
            3 -> {
                this.processItems(value as List<Any?>)
            }
            4 -> {
                this.clearCaches()
            }
            5 -> {
                val observer = source as PushTokenObserver
                // The log line is written only when the observer has logging on; the signal below
                // is emitted either way.
                if (observer.loggingEnabled) {
                    AppLogger.debug(
                        "NOTIFICATION TOKEN = ${delegate as String} REGISTRATION COMPLETE!",
                        (sink as PushTokenService)::class.simpleName!!
                    )
                }
                // The Unit carries no data; it only tells whatever collects tokenRegistered that
                // registration finished.
                observer.tokenRegistered.emit(Unit)
            }
            6 -> {
                val list = value as List<Any?>
                (source as RefreshListMiddleware).ensureActive()
                // With an empty list the ObjectRef is left unchanged, so whatever it already held
                // stays the result. The ensureActive check above runs in both cases.
                if (list.isNotEmpty()) {
                    (sink as Ref.ObjectRef<Any?>).element =
                        ListRefreshed(toListItems(list, (delegate as RefreshList).selectedIds, false))
                }
            }
            7 -> {
                val list = value as List<Any?>
                (source as LoadListPageMiddleware).ensureActive()
                // Unlike kind 6, the page action is always produced, even for an empty list, and
                // it keeps the requested page number. toListItems gets true here and false in kind
                // 6.
                val action = delegate as LoadListPage
                (sink as Ref.ObjectRef<Any?>).element =
                    ListPageLoaded(toListItems(list, action.selectedIds, true), action.page)
            }
            8 -> {
                val model = value as GarvaToAdvertisingDataModel
                (source as BalanceAdvertisingMiddleware).ensureActive()
                // The raw amount and currency are kept in the action next to the text that
                // formatAmount produces for the locale of the LoadBalanceAdvertising action.
                val amount = model.amount
                val currency = model.currency
                (delegate as Ref.ObjectRef<Any?>).element = BalanceAdvertisingLoaded(
                    model.title,
                    amount,
                    currency,
                    formatAmount(amount, (sink as LoadBalanceAdvertising).locale, currency)
                )
            }
            9 -> {
                val list = value as List<Any?>
                (source as LoadTargetsMiddleware).ensureActive()
                (delegate as Ref.ObjectRef<Any?>).element = TargetsLoaded(list, (sink as LoadTargets).selectedId)
            }
            10 -> {
                // Same entry as kind 4, but clearCaches takes its else branch for this kind and
                // removes a target.
                this.clearCaches()
            }
            11 -> {
                val list = value as List<Any?>
                (source as LoadHistoryMiddleware).ensureActive()
                (delegate as Ref.ObjectRef<Any?>).element = HistoryLoaded(list, (sink as LoadHistoryPage).targetId)
            }
            12 -> {
                // Same entry as kind 3, but processItems takes its else branch for this kind and
                // merges history.
                this.processItems(value as List<Any?>)
            }
            13 -> {
                this.syncUser(value as UserModel)
            }
            else -> {
                this.storePagination(value as VkUserPaginationListModel)
            }
        }
    }

    /**
     * Sends the SaveUser payload as an UpdateUserRequest and collects the e_2.h result, built with
     * an UpdateUserCatch, into AuthCollectors.userUpdated. It then registers push tokens for the
     * user's id. The ensureActive check comes last, so UserSynced reaches the sink list only if
     * the presenter is still active after both steps.
     */
    public suspend fun syncUser(user: UserModel) {
        val presenter = source as AuthorizationPresenter
        e_2.h(
            presenter.updateUser.execute(UpdateUserRequest((delegate as SaveUser).payload)),
            UpdateUserCatch(presenter, null)
        ).collect(AuthCollectors.userUpdated)

        presenter.pushTokens.register(user.id)

        presenter.ensureActive()
        (sink as ArrayList<Any?>).add(UserSynced)
    }

    /**
     * Checks activity both before and after the optional save, so a cancellation during the save
     * keeps UsersLoaded from being written.
     */
    public suspend fun storePagination(page: VkUserPaginationListModel) {
        val action = delegate as LoadUsers
        val middleware = source as UserListMiddleware
        middleware.ensureActive()

        // Users are stored only when no search query is set
        if (action.query.isNullOrEmpty()) {
            // Example: a null or empty query saves page.list under action.userType. A query of
            // "ann" skips saving, yet UsersLoaded still carries the whole page.
            e_2.h(
                BlockFlow(SaveUsersBlock(middleware.saveUsers, SaveUsersParams(action.userType, page.list), null)),
                SaveUsersCatch(middleware, null)
            ).collect(UserListCollectors.saved)
        }

        middleware.ensureActive()
        (sink as Ref.ObjectRef<Any?>).element = UsersLoaded(page)
    }

    /**
     * Branches on kind: kind 3 saves target settings, and any other kind (from emit, only 12)
     * merges and saves history.
     */
    public suspend fun processItems(items: List<Any?>) {
        when (kind) {
            3 -> {
                val middleware = source as TargetSettingsMiddleware
                middleware.ensureActive()
                val action = delegate as SaveTargetSettings

                // Items are saved as given for the action's type and target id. SettingsUpdated is
                // then built from toItemList of the same items.
                e_2.h(
                    BlockFlow(
                        SaveSettingsBlock(
                            middleware.saveSettings,
                            SaveSettingsParams(action.type, action.targetId, items as List<SettingTargetSettingModel>),
                            null
                        )
                    ),
                    SaveSettingsCatch(middleware, null)
                ).collect(SettingsCollectors.saved)

                (sink as Ref.ObjectRef<Any?>).element = SettingsUpdated(toItemList(items))
            }
            else -> {
                val action = source as LoadHistory
                val historyLimit = action.limit
                val historyList = action.cachedItems
                val middleware = delegate as LoadUpdateHistoryV2QueuedMiddleware
                // Merging and saving happen only when the action carries cached items; with a null
                // cache, the new items are only reported.
                if (historyList != null) {
                    middleware.ensureActive()
                    // New items first, then cached ones, until the limit is reached
                    val mergedHistory = ArrayList<Any?>()
                    val iterator = items.iterator()
                    // Each do-while tests the limit only after adding, so at least one item is
                    // taken when any exists, even with a limit of 0. Example: limit 3, new [a, b]
                    // and cached [c, d, e] give [a, b, c]. New [a, b, c, d] gives [a, b, c], and
                    // the cache is never read. Cached items are not checked against new ones for
                    // duplicates.
                    do {
                        if (!iterator.hasNext()) {
                            val cachedIterator = historyList.iterator()
                            do {
                                if (!cachedIterator.hasNext()) {
                                    break
                                }
                                // Cached entries must be HistoryItemModel or this cast throws; new
                                // items are added without a cast.
                                mergedHistory.add(cachedIterator.next() as HistoryItemModel)
                            } while (mergedHistory.size < historyLimit)
                            break
                        }
                        mergedHistory.add(iterator.next())
                    } while (mergedHistory.size < historyLimit)

                    e_2.h(
                        BlockFlow(
                            SaveHistoryBlock(
                                middleware.saveHistory as SaveHistoryUseCase,
                                SaveHistoryParams(mergedHistory.toList(), action.targetId),
                                null
                            )
                        ),
                        SaveHistoryCatch(middleware, null)
                    ).collect(HistoryCollectors.saved)
                }
                // Checked after the optional save, so a cancellation there blocks both
                // onLatestItem and HistoryUpdated. HistoryUpdated holds only the new items, not
                // the merged list that was saved.
                middleware.ensureActive()
                // The first new item is passed on as the latest one; with no new items this call
                // is skipped.
                if (items.isNotEmpty()) {
                    middleware.onLatestItem(items[0] as HistoryItemModel)
                }
                (sink as Ref.ObjectRef<Any?>).element = HistoryUpdated(items)
            }
        }
    }

    /**
     * Branches on kind: kind 4 saves applied settings and adds SettingsApplied to the sink list.
     * Any other kind (from emit, only 10) removes a target and clears its cached data.
     */
    public suspend fun clearCaches() {
        when (kind) {
            4 -> {
                val action = delegate as ApplyTargetSettings
                val middleware = source as ApplySettingsMiddleware
                middleware.ensureActive()
                // filterIsInstance drops every setting entry that is not a
                // SettingTargetSettingModel before saving.
                e_2.h(
                    BlockFlow(
                        SaveSettingsBlock(
                            middleware.saveSettings,
                            SaveSettingsParams(
                                action.type,
                                action.targetId,
                                action.settings.filterIsInstance<SettingTargetSettingModel>().toList()
                            ),
                            null
                        )
                    ),
                    ApplySettingsCatch(middleware, null)
                ).collect(SettingsCollectors.applied)

                middleware.ensureActive()
                (sink as ArrayList<Any?>).add(SettingsApplied)
            }
            else -> {
                val action = delegate as RemoveTarget
                val middleware = source as RemoveTargetMiddleware

                // Keeps the other targets, at most up to the limit
                val remainingTargets = ArrayList<TargetModel>()
                // The limit is tested after every element, whether it was kept or skipped.
                // Example: targets with ids 1, 2, 3, 4, targetId 2 and limit 2 keep [1, 3]. Every
                // entry with the removed id is skipped.
                for (model in action.targets) {
                    if (model.id != action.targetId) {
                        remainingTargets.add(model)
                    }
                    if (remainingTargets.size >= action.limit) {
                        break
                    }
                }

                // First the remaining list is saved. Then the action history, solroTo and group
                // history caches are cleared for the removed id, and finally its settings are
                // deleted. Each step is collected to completion, with its own catch object, before
                // the next one starts.
                e_2.h(
                    middleware.saveTargets.execute(SaveTargetsParams(remainingTargets.toList())),
                    SaveTargetsCatch(middleware, null)
                ).collect(TargetCollectors.targetsSaved)

                e_2.h(
                    middleware.actionHistory.execute(ClearHistoryParams(ActionHistoryCacheParametersModel(action.targetId))),
                    ClearActionHistoryCatch(middleware, null)
                ).collect(TargetCollectors.actionHistoryCleared)

                e_2.h(
                    middleware.solroTo.execute(ClearHistoryParams(SolroToCacheParametersModel(action.targetId))),
                    ClearSolroToCatch(middleware, null)
                ).collect(TargetCollectors.solroToCleared)

                e_2.h(
                    middleware.groupHistory.execute(ClearHistoryParams(GroupHistoryCacheParametersModel(action.targetId))),
                    ClearGroupHistoryCatch(middleware, null)
                ).collect(TargetCollectors.groupHistoryCleared)

                e_2.h(
                    BlockFlow(
                        DeleteTargetSettingsBlock(
                            middleware.deleteSettings,
                            DeleteTargetSettingsParams(action.targetId),
                            null
                        )
                    ),
                    DeleteSettingsCatch(middleware, null)
                ).collect(TargetCollectors.settingsDeleted)

                // This branch has no activity check before these steps; this one only guards
                // writing TargetRemoved into the sink.
                middleware.ensureActive()
                (sink as Ref.ObjectRef<Any?>).element = TargetRemoved(action.targetId)
            }
        }
    }
}

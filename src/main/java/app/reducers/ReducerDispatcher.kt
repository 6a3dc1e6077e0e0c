/*
 * Turns a store's current state and an incoming action into that store's next state, for one of
 * twelve stores picked by the integer kind fixed at construction. Kinds 0 to 11 each have a
 * branch, and any other value, negative ones included, falls to the notification-settings branch.
 * Every branch follows one path: cast state and action to that store's types, read the fields it
 * needs from whichever state variant is present (with null, false or an empty list as defaults),
 * then match on the action and build a fresh state object. Several stores share one lifecycle: a
 * load action gives a loading or none state, a cache result gives a success state still marked
 * refreshing, a network result clears that flag, and a clear action gives the empty state. A state
 * or action of the wrong type for the chosen kind throws ClassCastException at the casts.
 */
package app.reducers

import alert.AlertAction
import app.authorization.flow.AlertLoadingState
import alert.AlertRefreshAction
import alert.AlertSuccessState
import app.authorization.flow.CacheModelListLoadCompleteEvent
import app.authorization.flow.CacheModelListReloadCompleteEvent
import app.authorization.flow.LoadingWithAlertState
import app.authorization.flow.ModelListLoadCompleteEvent
import alert.NotificationSettingsAlertChangedAction
import app.authorization.flow.ToggleClearAction
import alert.AlertLoadAction

import app.effects.AuthAction2 as AuthAction
import app.effects.CacheLoadComplete as AuthCacheLoadCompleteAction
import app.effects.AuthClearAction
import app.effects.AuthEmptyState
import app.effects.AuthFinishAction
import app.effects.LoadComplete as AuthLoadCompleteAction
import app.effects.LoadingState as AuthLoadingState
import app.effects.AuthResetAction
import app.effects.AuthLogoutAction as AuthResultAction
import app.effects.AuthRetryAction
import app.effects.AuthStartAction
import app.effects.AuthState
import app.effects.SuccessState as AuthSuccessState
import app.effects.LorroToChanged as AuthLorroToChangedAction

import app.store.Reducer

import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.targetsetting.HeaderTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.VeldaNixItemModel

import app.history.state.ModelListState as HistoryFilterAction
import app.history.state.CacheModelListLoadComplete as HistoryFilterCacheLoadCompleteAction
import app.history.state.HistoryFilterClearAction
import app.history.state.Idle as HistoryFilterEmptyState
import app.history.state.ModelListLoading as HistoryFilterLoadAction
import app.history.state.ModelListLoadComplete as HistoryFilterLoadCompleteAction
import app.history.state.ModelListLoadMoreComplete as HistoryFilterLoadMoreCompleteAction
import app.history.state.LoadingState as HistoryFilterLoadingState
import app.history.state.HistoryFilterPageAction as HistoryFilterRefreshAction
import app.history.state.SetTargetSelectedEffect as HistoryFilterSetSelectedAction
import app.history.state.PageState as HistoryFilterState
import app.history.state.Success as HistoryFilterSuccessState

import notificationsettings.NotificationSettingSetEnabledAction
import notificationsettings.NotificationSettingsAction
import notificationsettings.NotificationSettingsClearAction
import notificationsettings.NotificationSettingsEmptyState
import notificationsettings.NotificationSettingsLoadAction
import notificationsettings.NotificationSettingsLoadCompleteAction
import app.notifications.state.ReadyState as NotificationSettingsLoadingState
import notificationsettings.NotificationSettingsState
import notificationsettings.NotificationSettingsSuccessState

import app.common.view.AppUtils

import app.collect.PriceAction as RewardedAdAction
import app.collect.RewardedAdClearAction
import app.collect.RewardedAdLoadAction
import app.collect.SetModelList as RewardedAdLoadCompleteAction
import app.collect.Loading as RewardedAdLoadingState
import app.collect.RewardedAdNoneState
import app.collect.ContentProviderHolder as RewardedAdState
import app.collect.Success as RewardedAdSuccessState

import app.auth.state.SearchAction
import app.auth.state.ExpireSession
import app.auth.state.CacheLoadComplete as SearchCacheLoadCompleteAction
import app.auth.state.SearchClearAction
import app.auth.state.CodeChangedEvent as SearchCodeChangedAction
import app.auth.state.SearchEmptyState
import app.auth.state.SearchLoadAction
import app.auth.state.LoadComplete as SearchLoadCompleteAction
import app.auth.state.Loading as SearchLoadingState
import app.auth.state.SearchQueryAction
import app.auth.state.SearchState
import app.auth.state.Success as SearchSuccessState


import subscriptions.AddButtonAction
import subscriptions.AddButtonEnableAction
import subscriptions.AddButtonHideAction
import subscriptions.AddButtonHiddenState
import subscriptions.AddButtonInitAction
import subscriptions.AddButtonLoadCompleteAction
import subscriptions.AddButtonLoadingState
import subscriptions.AddButtonState
import subscriptions.AddButtonSuccessState
import subscriptions.LinkChangedAction
import subscriptions.SubscriptionSetCheckedAction

import targets.TargetAddAction
import targets.TargetChangeAction
import targets.TargetRemoveAction
import targets.TargetsAction
import targets.TargetsAlertChangedAction
import targets.TargetsAuthorizationClearAction
import targets.TargetsCacheLoadCompleteAction
import targets.TargetsLoadAction
import targets.TargetsLoadCompleteAction
import targets.TargetsLoadMoreCompleteAction
import targets.TargetsLoadingState
import targets.TargetsRefreshAction
import targets.TargetsRefreshCancelAction
import targets.TargetsState
import targets.TargetsSuccessState
import targets.TargetsUpdateAction

import targetsettings.TargetSettingSetEnabledAction
import targetsettings.TargetSettingsAction
import targetsettings.TargetSettingsCacheLoadCompleteAction
import targetsettings.TargetSettingsClearAction
import targetsettings.TargetSettingsEmptyState
import targetsettings.TargetSettingsLoadAction
import targetsettings.TargetSettingsLoadCompleteAction
import targetsettings.TargetSettingsNoneState
import targetsettings.TargetSettingsRefreshAction
import targetsettings.TargetSettingsState
import targetsettings.TargetSettingsSuccessState

import app.targets2.TargetsFilterAction
import app.targets2.TargetsFilterClearAction
import targetsfilter.TargetsFilterEmptyState
import targetsfilter.TargetsFilterLoadAction
import targetsfilter.TargetsFilterLoadCompleteAction
import targetsfilter.TargetsFilterNoneState
import targetsfilter.TargetsFilterRefreshAction
import app.targets2.TargetsFilterState
import targetsfilter.TargetsFilterSuccessState

import app.history.items2.ItemIntent as VkApplicationAction
import app.history.items2.LorroToChanged as LorroToChangedAction
import vkapplication.VkApplicationLoadAction
import vkapplication.VkApplicationLoadCompleteAction
import app.history.items2.Loading as VkApplicationLoadingState
import app.history.items2.ItemState as VkApplicationState
import app.history.items2.Success as VkApplicationSuccessState

import evrabex.PaginatedListAction as EvraBexAction
import evrabex.CacheModelListLoadComplete as EvraBexCacheLoadCompleteAction
import evrabex.PaginatedListClearAction as EvraBexClearAction
import evrabex.PaginatedListEmpty as EvraBexEmptyState
import evrabex.PaginatedListInit as EvraBexLoadAction
import evrabex.ModelListLoadComplete as EvraBexLoadCompleteAction
import evrabex.ModelListLoadMoreComplete as EvraBexLoadMoreCompleteAction
import evrabex.PaginatedListLoading as EvraBexLoadingState
import evrabex.PaginatedListFilterAction as EvraBexQueryChangedAction
import evrabex.PaginatedListRefreshAction as EvraBexRefreshAction
import evrabex.PaginatedListNextAction as EvraBexReloadAction
import evrabex.PaginatedListState as EvraBexState
import evrabex.SuccessState as EvraBexSuccessState
import com.ru.notifications.vk.core.model.vkuser.VkUserModel

/** Reduces the state of one of several stores; [kind] selects which one. */
class ReducerDispatcher(@JvmField val kind: Int) : Reducer() {

    /**
     * Picks the branch by kind and returns what that branch's inner when produces. Some branches
     * throw NoWhenBranchMatchedException for a state or action variant they do not list. Several
     * use !! on stored fields, so those actions only work when the current state already holds the
     * data.
     */
    override fun E(
        state: Any,
        action: Any
    ): Any = when (kind) {
        // Kind 0 is a plain list store. The list survives only a refresh: a load resets to the
        // none state, and a completed load replaces the list wholesale.
        0 -> {
            val itemsState = state as ItemsState
            val itemsAction = action as ItemsAction
            // Any state other than ItemsListState counts as having no items. A refresh from the
            // none or empty state therefore gives an empty list with refreshing set to true.
            val modelList = if (itemsState is ItemsListState) itemsState.modelList else emptyList<Any?>()
            // ItemsLoadCompleteAction carries a pagination model, and only its list is kept. The
            // refreshing flag drops to false, so a refresh is ended by the next completed load.
            when (itemsAction) {
                is ItemsLoadAction -> ItemsNoneState
                is ItemsRefreshAction -> ItemsListState(modelList, true)
                is ItemsLoadCompleteAction -> ItemsListState(itemsAction.paginationListModel.list, false)
                is ItemsClearAction -> ItemsEmptyState
            }
        }
        // Kind 1 is the alert-screen store. Every valid state variant carries a notification
        // settings alert, and each transition must carry it forward.
        1 -> {
            val loadingState = state as AlertLoadingState
            val alertAction = action as AlertAction
            // The alert is read from either listed variant. Any other AlertLoadingState
            // implementation throws here, before the action is looked at.
            val alert = when (loadingState) {
                is LoadingWithAlertState -> loadingState.notificationSettingsAlert
                is AlertSuccessState -> loadingState.notificationSettingsAlert
                else -> throw NoWhenBranchMatchedException()
            }
            // Authorization, list and refreshing flag exist only on AlertSuccessState. From
            // LoadingWithAlertState they start as null, an empty list and false, so a refresh from
            // loading gives an empty success state.
            val auth = if (loadingState is AlertSuccessState) loadingState.userAuthorizationState else null
            val modelList = if (loadingState is AlertSuccessState) loadingState.modelList else emptyList()
            val refreshing = if (loadingState is AlertSuccessState) loadingState.isRefreshing else false
            // A cache result sets refreshing to true and clears authorization. The network result
            // then sets refreshing to false and takes the authorization value from the action. A
            // cache reload keeps both the stored authorization and the refreshing flag and swaps
            // only the list. ToggleClearAction drops authorization to null and keeps everything
            // else. The alert-changed action keeps the state's variant and replaces just the
            // alert.
            when (alertAction) {
                is AlertLoadAction -> LoadingWithAlertState(alert)
                is AlertRefreshAction -> AlertSuccessState(alert, auth, modelList, true)
                is NotificationSettingsAlertChangedAction -> when (loadingState) {
                    is LoadingWithAlertState -> LoadingWithAlertState(alertAction.notificationSettingsAlert)
                    is AlertSuccessState -> AlertSuccessState(alertAction.notificationSettingsAlert, auth, modelList, refreshing)
                    else -> throw NoWhenBranchMatchedException()
                }
                is CacheModelListLoadCompleteEvent -> AlertSuccessState(alert, null, alertAction.modelList as List<Any>, true)
                is ModelListLoadCompleteEvent -> AlertSuccessState(alert, alertAction.isUserAuthorized, alertAction.modelList as List<Any>, false)
                is CacheModelListReloadCompleteEvent -> AlertSuccessState(alert, auth, alertAction.modelList as List<Any>, refreshing)
                is ToggleClearAction -> AlertSuccessState(alert, null, modelList, refreshing)
                // AlertAction is a Java interface, so the compiler cannot see that these are all.
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Kind 2 is the add-button store. It holds a link, a button model and a list of
        // subscription items, and the prices of the checked items decide the button's title and
        // enabled flag.
        2 -> {
            val buttonState = state as AddButtonState
            val buttonAction = action as AddButtonAction
            // Link and button come from the loading or success variant and are null for the hidden
            // state. The hidden state's list becomes an empty list instead.
            val link = when (buttonState) {
                is AddButtonLoadingState -> buttonState.link
                is AddButtonSuccessState -> buttonState.link
                is AddButtonHiddenState -> null
            }
            val buttonModel = when (buttonState) {
                is AddButtonLoadingState -> buttonState.button
                is AddButtonSuccessState -> buttonState.button
                is AddButtonHiddenState -> null
            }
            val modelList = when (buttonState) {
                is AddButtonLoadingState -> buttonState.modelList
                is AddButtonSuccessState -> buttonState.modelList
                is AddButtonHiddenState -> emptyList()
            }
            // Init moves to loading and keeps whatever link, button and list were there, so
            // re-initialising from success loses nothing. Enable builds a success state from the
            // stored button and list, both forced with !!, so it needs a prior state whose button
            // is set. LoadComplete takes button and list from the action but keeps the stored
            // link. Hide drops everything.
            when (buttonAction) {
                is AddButtonInitAction -> AddButtonLoadingState(link, buttonModel, modelList)
                is AddButtonEnableAction -> AddButtonSuccessState(link, buttonModel!!, modelList!!)
                is AddButtonLoadCompleteAction -> AddButtonSuccessState(link, buttonAction.button, buttonAction.modelList)
                is LinkChangedAction -> when (buttonState) {
                    is AddButtonLoadingState -> AddButtonLoadingState(buttonAction.link, buttonModel, modelList)
                    is AddButtonSuccessState -> {
                        // On a link change in the success state, the button's enabled flag is
                        // recomputed against the new link, using the daily total of the checked
                        // items.
                        var price = 0L
                        for (item in modelList!!) {
                            if (item.checked) {
                                price += item.pricePerDay
                            }
                        }
                        // The stored button is copied with only enabled changed, so its title
                        // stays as the last selection change left it.
                        val currentButton = buttonModel!!
                        // Example: checked items priced 30 and 50 give a price of 80, so a
                        // non-empty link enables the button. With no checked items the price stays
                        // 0 and the button is disabled whatever the link.
                        val enabled = buttonAction.link.isNotEmpty() && price > 0L
                        AddButtonSuccessState(
                            buttonAction.link,
                            currentButton.copy(enabled = enabled),
                            modelList
                        )
                    }
                    is AddButtonHiddenState -> AddButtonHiddenState
                }
                is SubscriptionSetCheckedAction -> {
                    // Every item whose subscription equals the action's takes the new checked value;
                    // the rest are reused as-is.
                    val newModelList = modelList!!.map { item ->
                        if (item.subscription == buttonAction.subscription) {
                            // copy keeps every other field of the item, so only checked differs
                            // from the original item.
                            item.copy(checked = buttonAction.checked)
                        } else {
                            item
                        }
                    }
                    // The total is taken over the updated list, so the toggled item's new checked
                    // value already counts. Example: unchecking the only checked item drops the
                    // total to 0.
                    var price = 0L
                    for (item in newModelList) {
                        if (item.checked) {
                            price += item.pricePerDay
                        }
                    }
                    val currentButton = buttonModel!!
                    // A positive total puts the daily price, formatted by
                    // AppUtils.formatWatcherCount, into the title. A zero total falls back to the
                    // short title with no price.
                    val title = if (price > 0L) {
                        "Добавить за ${AppUtils.formatWatcherCount(price)} в сутки"
                    } else {
                        "Добавить"
                    }
                    // Unlike the link-change path, this reads the stored link, which is null until
                    // a link has been set. isNullOrEmpty keeps the button disabled for a null or
                    // empty link even when items are checked.
                    val enabled = !link.isNullOrEmpty() && price > 0L
                    AddButtonSuccessState(
                        link,
                        currentButton.copy(title = title, enabled = enabled),
                        newModelList
                    )
                }
                is AddButtonHideAction -> AddButtonHiddenState
            }
        }
        // Kind 3 is the targets-filter store. It follows the same load, refresh, complete and
        // clear cycle as kind 0, but the list comes straight from the action rather than from a
        // pagination model.
        3 -> {
            val targetsFilterState = state as TargetsFilterState
            val targetsFilterAction = action as TargetsFilterAction
            // Only the success variant carries a list. From the none or empty state, a refresh
            // gives a success state with an empty list and refreshing on.
            val modelList = if (targetsFilterState is TargetsFilterSuccessState) targetsFilterState.modelList else emptyList()
            // LoadComplete takes the action's list and clears refreshing. Load drops the list to
            // the none state, and Clear drops it to the empty state.
            when (targetsFilterAction) {
                is TargetsFilterLoadAction -> TargetsFilterNoneState
                is TargetsFilterRefreshAction -> TargetsFilterSuccessState(modelList, true)
                is TargetsFilterLoadCompleteAction -> TargetsFilterSuccessState(targetsFilterAction.modelList, false)
                is TargetsFilterClearAction -> TargetsFilterEmptyState
            }
        }
        // Kind 4 is the target-settings store: a list mixing header rows and setting rows, plus a
        // save-available flag and a refreshing flag.
        4 -> {
            val settingsState = state as TargetSettingsState
            val settingsAction = action as TargetSettingsAction
            // isSaving holds the state's saveAvailable flag and is passed as the first constructor
            // argument, so a refresh keeps it. Toggling a setting sets it to true, and both load
            // results reset it to false.
            val isSaving = if (settingsState is TargetSettingsSuccessState) settingsState.saveAvailable else false
            val isRefreshing = if (settingsState is TargetSettingsSuccessState) settingsState.isRefreshing else false
            // From any state other than success the list is empty. A SetEnabled action there gives
            // a success state with an empty list but saveAvailable true.
            val modelList = if (settingsState is TargetSettingsSuccessState) settingsState.modelList else emptyList()
            // A cached list marks every setting available = false and keeps refreshing on. A
            // network list marks them available = true and clears both flags. Headers pass through
            // untouched in both cases.
            when (settingsAction) {
                is TargetSettingsLoadAction -> TargetSettingsNoneState
                is TargetSettingsRefreshAction -> TargetSettingsSuccessState(isSaving, modelList, true)
                is TargetSettingsCacheLoadCompleteAction -> TargetSettingsSuccessState(
                    false,
                    settingsAction.modelList.map { item ->
                        when (item) {
                            is HeaderTargetSettingModel -> item
                            is SettingTargetSettingModel<*> -> item.copy(available = false)
                        }
                    },
                    true
                )
                is TargetSettingsLoadCompleteAction -> TargetSettingsSuccessState(
                    false,
                    settingsAction.modelList.map { item ->
                        when (item) {
                            is HeaderTargetSettingModel -> item
                            is SettingTargetSettingModel<*> -> item.copy(available = true)
                        }
                    },
                    false
                )
                is TargetSettingSetEnabledAction -> TargetSettingsSuccessState(
                    true,
                    modelList.map { item ->
                        when (item) {
                            is HeaderTargetSettingModel -> item
                            is SettingTargetSettingModel<*> -> if (item.id == settingsAction.id) {
                                // Only the setting whose id matches the action is copied with the
                                // new enabled value. The whole state becomes savable, and the
                                // refreshing flag carries over unchanged.
                                item.copy(enabled = settingsAction.enabled)
                            } else {
                                // Non-matching settings keep their instance, and header rows never
                                // reach the id check.
                                item
                            }
                        }
                    },
                    isRefreshing
                )
                is TargetSettingsClearAction -> TargetSettingsEmptyState
            }
        }
        // Kind 5 is the history-filter store: a pageable list of selectable items with flags for
        // clearing, saving, refreshing and loading further pages.
        5 -> {
            val historyState = state as HistoryFilterState
            val historyAction = action as HistoryFilterAction
            // clearAvailable is stored on both the loading and success variants, so it survives
            // the loading phase. Other variants, such as the idle state, give false.
            val clearAvailable = when (historyState) {
                is HistoryFilterLoadingState -> historyState.clearAvailable
                is HistoryFilterSuccessState -> historyState.clearAvailable
                else -> false
            }
            // The stored list is cast to List<VeldaNixItemModel> so that items can later be
            // matched by target id and copied with a new selected flag. saveAvailable exists only
            // on success and otherwise starts false.
            val saveAvailable = if (historyState is HistoryFilterSuccessState) historyState.saveAvailable else false
            val modelList = if (historyState is HistoryFilterSuccessState) historyState.modelList as List<VeldaNixItemModel> else emptyList()
            val isRefreshing = if (historyState is HistoryFilterSuccessState) historyState.isRefreshing else false
            // The success state names this flag isLoading: it stays true while more pages may come.
            val canLoadMore = if (historyState is HistoryFilterSuccessState) historyState.isLoading else false
            // LoadAction takes clearAvailable from the action, not from the state, and drops the
            // list. A cache result keeps refreshing on and turns paging off. A network result
            // clears refreshing and decides paging from the page size against perPageLimit.
            when (historyAction) {
                is HistoryFilterLoadAction -> HistoryFilterLoadingState(historyAction.clearAvailable)
                is HistoryFilterRefreshAction -> HistoryFilterSuccessState(
                    clearAvailable,
                    saveAvailable,
                    modelList,
                    true,
                    canLoadMore
                )
                is HistoryFilterCacheLoadCompleteAction -> HistoryFilterSuccessState(
                    clearAvailable,
                    saveAvailable,
                    historyAction.modelList,
                    true,
                    false
                )
                is HistoryFilterLoadCompleteAction -> HistoryFilterSuccessState(
                    clearAvailable,
                    saveAvailable,
                    historyAction.modelList,
                    false,
                    historyAction.modelList.size >= historyAction.perPageLimit
                )
                is HistoryFilterLoadMoreCompleteAction -> {
                    // A later page is appended after the items already held, in order, into a new
                    // list. The previous state's list is only read.
                    val mergedList = ArrayList<VeldaNixItemModel>()
                    mergedList.addAll(modelList)
                    // canLoadMore below depends only on this page. With a perPageLimit of 20, a
                    // page of 20 items keeps paging on and a page of 7 turns it off, whatever the
                    // merged total.
                    mergedList.addAll(historyAction.modelList as List<VeldaNixItemModel>)
                    // The refreshing flag carries over from the previous state, so a load-more
                    // that lands during a refresh does not end it.
                    Success@ HistoryFilterSuccessState(
                        clearAvailable,
                        saveAvailable,
                        mergedList.toList(),
                        isRefreshing,
                        historyAction.modelList.size >= historyAction.perPageLimit
                    )
                }
                is HistoryFilterSetSelectedAction -> {
                    // Only items whose id matches and whose selected flag differs are copied. Every
                    // other item keeps its instance.
                    val mapped = modelList.map { item ->
                        if (item.targetBriefModel.id == historyAction.targetId &&
                            item.selected != historyAction.selected
                        ) {
                            // copy keeps the item's other fields. The selected flag is the only
                            // difference from the original item.
                            item.copy(selected = historyAction.selected)
                        } else {
                            item
                        }
                    }
                    // Every selection action marks the filter as savable, even when no item
                    // matched and the list came out unchanged.
                    HistoryFilterSuccessState(
                        clearAvailable,
                        true,
                        mapped,
                        isRefreshing,
                        canLoadMore
                    )
                }
                is HistoryFilterClearAction -> HistoryFilterEmptyState.instance
                // HistoryFilterAction is a Java interface, so the compiler cannot see that these are all.
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Kind 6 is the rewarded-ad store. It holds an ad id, a count of views left, a completion
        // text and, once loaded, a model list.
        6 -> {
            val rewardedAdState = state as RewardedAdState
            val rewardedAdAction = action as RewardedAdAction
            // The three scalars are read from the loading or success variant. The none state, or
            // any other variant, gives null for each, so a load from none starts with three nulls.
            val rewardedAdId: String? = when (rewardedAdState) {
                is RewardedAdLoadingState -> rewardedAdState.rewardedAdId
                is RewardedAdSuccessState -> rewardedAdState.rewardedAdId
                else -> null
            }
            val viewsLeftCount: Int? = when (rewardedAdState) {
                is RewardedAdLoadingState -> rewardedAdState.viewsLeftCount
                is RewardedAdSuccessState -> rewardedAdState.viewsLeftCount
                else -> null
            }
            val completeText: String? = when (rewardedAdState) {
                is RewardedAdLoadingState -> rewardedAdState.completeText
                is RewardedAdSuccessState -> rewardedAdState.completeText
                else -> null
            }
            // Loading keeps the previous id, count and text so they remain available during the
            // new load, but it carries no list. A completed load replaces all four fields from the
            // action and ignores what the state held.
            when (rewardedAdAction) {
                is RewardedAdLoadAction -> RewardedAdLoadingState(
                    rewardedAdId,
                    viewsLeftCount,
                    completeText
                )
                is RewardedAdLoadCompleteAction -> RewardedAdSuccessState(
                    rewardedAdAction.rewardedAdId,
                    rewardedAdAction.viewsLeftCount,
                    rewardedAdAction.completeText,
                    rewardedAdAction.modelList
                )
                is RewardedAdClearAction -> RewardedAdNoneState
            }
        }
        // Kind 7 is the targets store: a paginated list of target models with an alert, an
        // authorization state, and refreshing and paging flags. Add, change, remove and update
        // actions edit the list in place.
        7 -> {
            val targetsState = state as TargetsState
            val targetsAction = action as TargetsAction
            // Every valid state carries the alert. An unlisted TargetsState variant throws here,
            // before the action is matched.
            val alert = when (targetsState) {
                is TargetsLoadingState -> targetsState.notificationSettingsAlert
                is TargetsSuccessState -> targetsState.notificationSettingsAlert
                // TargetsState is a Java interface, so the compiler cannot see that these are all.
                else -> throw NoWhenBranchMatchedException()
            }
            // Authorization, list and both flags exist only on TargetsSuccessState. From the
            // loading state they default to null, an empty list and false.
            val userAuthorizationState = if (targetsState is TargetsSuccessState) targetsState.userAuthorizationState else null
            // Update replaces each held target with the first action model of the same id and
            // ignores action models not already held. Change swaps every target whose id matches.
            // Remove filters out every match. All three keep the order of the remaining targets.
            val modelList = if (targetsState is TargetsSuccessState) targetsState.modelList else emptyList()
            val canLoadMore = if (targetsState is TargetsSuccessState) targetsState.canLoadMore else false
            val isRefreshing = if (targetsState is TargetsSuccessState) targetsState.isRefreshing else false
            // Refresh and refresh-cancel only flip the refreshing flag. A cache result shows the
            // cached targets with refreshing on and paging off and keeps the stored authorization.
            // A network result replaces authorization from the action. The edit actions all set
            // refreshing to false and keep canLoadMore.
            when (targetsAction) {
                is TargetsLoadAction -> TargetsLoadingState(alert)
                is TargetsRefreshAction -> TargetsSuccessState(alert, userAuthorizationState, modelList, true, canLoadMore)
                is TargetsRefreshCancelAction -> TargetsSuccessState(alert, userAuthorizationState, modelList, false, canLoadMore)
                is TargetsAlertChangedAction -> when (targetsState) {
                    is TargetsLoadingState -> TargetsLoadingState(targetsAction.notificationSettingsAlert)
                    is TargetsSuccessState -> TargetsSuccessState(
                        targetsAction.notificationSettingsAlert,
                        userAuthorizationState,
                        modelList,
                        isRefreshing,
                        canLoadMore
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                is TargetsCacheLoadCompleteAction -> TargetsSuccessState(
                    alert,
                    userAuthorizationState,
                    targetsAction.modelList,
                    true,
                    false
                )
                is TargetsLoadCompleteAction -> TargetsSuccessState(
                    alert,
                    targetsAction.userAuthorizationState,
                    targetsAction.modelList,
                    false,
                    targetsAction.modelList.size >= targetsAction.perPageLimit
                )
                is TargetsLoadMoreCompleteAction -> {
                    // Pages are appended after the existing targets. Paging stays on while a page
                    // is as full as perPageLimit: with a limit of 25, a page of 25 asks for more
                    // and a page of 24 stops.
                    val mergedList = ArrayList<TargetModel>()
                    mergedList.addAll(modelList)
                    mergedList.addAll(targetsAction.modelList)
                    // Refreshing keeps its previous value rather than being cleared by the extra
                    // page. toList gives the state a new read-only list built from the mutable
                    // buffer.
                    TargetsSuccessState(
                        alert,
                        userAuthorizationState,
                        mergedList.toList(),
                        isRefreshing,
                        targetsAction.modelList.size >= targetsAction.perPageLimit
                    )
                }
                is TargetsUpdateAction -> TargetsSuccessState(
                    alert,
                    userAuthorizationState,
                    modelList.map { target ->
                        targetsAction.modelList.firstOrNull { it.id == target.id } ?: target
                    },
                    false,
                    canLoadMore
                )
                is TargetAddAction -> {
                    // The added model goes before all existing targets, so it appears first. The
                    // remaining targets follow in their previous order.
                    val mergedList = ArrayList<TargetModel>()
                    mergedList.add(targetsAction.model)
                    mergedList.addAll(modelList)
                    TargetsSuccessState(alert, userAuthorizationState, mergedList.toList(), false, canLoadMore)
                }
                is TargetRemoveAction -> TargetsSuccessState(
                    alert,
                    userAuthorizationState,
                    modelList.filter { it.id != targetsAction.targetId }.toList(),
                    false,
                    canLoadMore
                )
                is TargetChangeAction -> TargetsSuccessState(
                    alert,
                    userAuthorizationState,
                    modelList.map { target ->
                        if (target.id == targetsAction.model.id) targetsAction.model else target
                    },
                    false,
                    canLoadMore
                )
                is TargetsAuthorizationClearAction -> TargetsSuccessState(alert, null, modelList, isRefreshing, canLoadMore)
                // TargetsAction is a Java interface, so the compiler cannot see that these are all.
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Kind 8 is the authorization store. Its loading and success variants both carry seven
        // fields, and the empty state carries none of them.
        8 -> {
            val authState = state as AuthState
            val authAction = action as AuthAction
            // Each field is read from the loading or success variant and is null for
            // AuthEmptyState. Any action that forces a field from the empty state therefore fails.
            val server = when (authState) {
                is AuthLoadingState -> authState.serverList
                is AuthSuccessState -> authState.serverList
                is AuthEmptyState -> null
            }
            val authorizationLorroTo = when (authState) {
                is AuthLoadingState -> authState.authorizationLorroTo
                is AuthSuccessState -> authState.authorizationLorroTo
                is AuthEmptyState -> null
            }
            val selectedLorroTo = when (authState) {
                is AuthLoadingState -> authState.selectedLorroTo
                is AuthSuccessState -> authState.selectedLorroTo
                is AuthEmptyState -> null
            }
            val preferredLorroTo = when (authState) {
                is AuthLoadingState -> authState.preferredLorroTo
                is AuthSuccessState -> authState.preferredLorroTo
                is AuthEmptyState -> null
            }
            // resultAuthorization and userAuthorizationResultModel are the two fields that may
            // stay null inside a success state. The other five are forced or checked to be
            // non-null whenever a success state is built.
            val resultAuthorization = when (authState) {
                is AuthLoadingState -> authState.resultAuthorization
                is AuthSuccessState -> authState.resultAuthorization
                is AuthEmptyState -> null
            }
            val userAuthorizationResultModel = when (authState) {
                is AuthLoadingState -> authState.userAuthorizationResultModel
                is AuthSuccessState -> authState.userAuthorizationResultModel
                is AuthEmptyState -> null
            }
            // Start keeps all seven fields in a loading state. Load and cache results take the
            // server list, the three LorroTo fields and the list from the action but keep both
            // result fields. A result action sets resultAuthorization to true and stores the
            // action's model in either variant. Reset returns to loading with both result fields
            // cleared.
            val modelList = when (authState) {
                is AuthLoadingState -> authState.modelList
                is AuthSuccessState -> authState.modelList
                is AuthEmptyState -> null
            }
            // AuthFinishAction, AuthLorroToChangedAction and AuthResultAction in the
            // success case use !! on the stored fields. They are valid only after a load has
            // filled serverList, the three application ids and modelList. From AuthEmptyState they
            // throw NullPointerException.
            when (authAction) {
                is AuthStartAction -> AuthLoadingState(
                    serverList = server,
                    authorizationLorroTo = authorizationLorroTo,
                    selectedLorroTo = selectedLorroTo,
                    preferredLorroTo = preferredLorroTo,
                    resultAuthorization = resultAuthorization,
                    userAuthorizationResultModel = userAuthorizationResultModel,
                    modelList = modelList
                )
                is AuthFinishAction -> AuthSuccessState(
                    serverList = server!!,
                    authorizationLorroTo = authorizationLorroTo!!,
                    selectedLorroTo = selectedLorroTo!!,
                    preferredLorroTo = preferredLorroTo!!,
                    resultAuthorization = resultAuthorization,
                    userAuthorizationResultModel = userAuthorizationResultModel,
                    modelList = modelList!!
                )
                is AuthRetryAction -> when (authState) {
                    is AuthLoadingState -> if (server != null && authorizationLorroTo != null && selectedLorroTo != null && preferredLorroTo != null && modelList != null) {
                        // Retry from loading moves to success only when all five required fields
                        // are present. The two result fields carry over as they are.
                        AuthSuccessState(
                            server,
                            authorizationLorroTo,
                            selectedLorroTo,
                            preferredLorroTo,
                            resultAuthorization,
                            userAuthorizationResultModel,
                            modelList
                        )
                    } else {
                        // Otherwise the same state object is returned, so a retry from a
                        // half-filled loading state changes nothing.
                        authState
                    }
                    is AuthSuccessState -> if (server != null && authorizationLorroTo != null && selectedLorroTo != null && preferredLorroTo != null && modelList != null) {
                        // Retry from success rebuilds a success state from its own fields: a new
                        // instance holding the same values.
                        AuthSuccessState(
                            server,
                            authorizationLorroTo,
                            selectedLorroTo,
                            preferredLorroTo,
                            resultAuthorization,
                            userAuthorizationResultModel,
                            modelList
                        )
                    } else {
                        // When a required field is null, the success state is returned as it is.
                        authState
                    }
                    is AuthEmptyState -> authState
                }
                is AuthLorroToChangedAction -> AuthSuccessState(
                    serverList = server!!,
                    authorizationLorroTo = authorizationLorroTo!!,
                    selectedLorroTo = authAction.lorroTo,
                    preferredLorroTo = preferredLorroTo!!,
                    resultAuthorization = resultAuthorization,
                    userAuthorizationResultModel = userAuthorizationResultModel,
                    modelList = modelList!!
                )
                is AuthLoadCompleteAction -> AuthSuccessState(
                    authAction.serverList,
                    authAction.authorizationLorroTo,
                    authAction.selectedLorroTo,
                    authAction.preferredLorroTo,
                    resultAuthorization,
                    userAuthorizationResultModel,
                    authAction.modelList as List<Any>
                )
                is AuthCacheLoadCompleteAction -> AuthSuccessState(
                    authAction.serverList,
                    authAction.authorizationLorroTo,
                    authAction.selectedLorroTo,
                    authAction.preferredLorroTo,
                    resultAuthorization,
                    userAuthorizationResultModel,
                    authAction.modelList
                )
                is AuthResultAction -> when (authState) {
                    is AuthLoadingState -> AuthLoadingState(
                        server,
                        authorizationLorroTo,
                        selectedLorroTo,
                        preferredLorroTo,
                        true,
                        authAction.userAuthorizationResultModel,
                        modelList
                    )
                    is AuthSuccessState -> AuthSuccessState(
                        server!!,
                        authorizationLorroTo!!,
                        selectedLorroTo!!,
                        preferredLorroTo!!,
                        true,
                        authAction.userAuthorizationResultModel,
                        modelList!!
                    )
                    is AuthEmptyState -> authState
                }
                is AuthResetAction -> AuthLoadingState(
                    serverList = server,
                    authorizationLorroTo = authorizationLorroTo,
                    selectedLorroTo = selectedLorroTo,
                    preferredLorroTo = preferredLorroTo,
                    resultAuthorization = null,
                    userAuthorizationResultModel = null,
                    modelList = modelList
                )
                is AuthClearAction -> AuthEmptyState
            }
        }
        // Kind 9 is the search store. It holds a text, an optional code and a flag derived from
        // that code.
        9 -> {
            val searchState = state as SearchState
            val searchAction = action as SearchAction
            // SearchQueryAction and SearchCodeChangedAction use text!!, so they need a
            // prior loading or success state. The third field is true only when the code is
            // non-null and non-empty.
            val text = when (searchState) {
                is SearchLoadingState -> searchState.text
                is SearchSuccessState -> searchState.text
                is SearchEmptyState -> null
            }
            // From the empty state both text and code are null. SearchLoadAction then gives a
            // loading state holding two nulls.
            val code = when (searchState) {
                is SearchLoadingState -> searchState.code
                is SearchSuccessState -> searchState.code
                is SearchEmptyState -> null
            }
            // Load and cache results take the text from the action and keep the stored code. A
            // query action or ExpireSession rebuilds the success state from the stored text and
            // code, which recomputes the flag without changing any data. A code change keeps the
            // text and replaces the code.
            when (searchAction) {
                is SearchLoadAction -> SearchLoadingState(text, code)
                is SearchLoadCompleteAction -> SearchSuccessState(
                    searchAction.text,
                    code,
                    !code.isNullOrEmpty()
                )
                is SearchQueryAction, is ExpireSession -> SearchSuccessState(
                    text!!,
                    code,
                    !code.isNullOrEmpty()
                )
                is SearchCacheLoadCompleteAction -> SearchSuccessState(
                    searchAction.text,
                    code,
                    !code.isNullOrEmpty()
                )
                is SearchCodeChangedAction -> SearchSuccessState(
                    text!!,
                    searchAction.code,
                    searchAction.code.isNotEmpty()
                )
                is SearchClearAction -> SearchEmptyState
            }
        }
        // Kind 10 is the application store. Its three fields exist on both the loading and success
        // variants and are carried through every transition.
        10 -> {
            val applicationState = state as VkApplicationState
            val applicationAction = action as VkApplicationAction
            // Any state outside the two listed variants throws at this first read, before the
            // action is looked at.
            val info = when (applicationState) {
                is VkApplicationLoadingState -> applicationState.info
                is VkApplicationSuccessState -> applicationState.info
                else -> throw NoWhenBranchMatchedException()
            }
            val lorroTo = when (applicationState) {
                is VkApplicationLoadingState -> applicationState.lorroTo
                is VkApplicationSuccessState -> applicationState.lorroTo
                else -> throw NoWhenBranchMatchedException()
            }
            val userAuthorizationApplicationVisible = when (applicationState) {
                is VkApplicationLoadingState -> applicationState.userAuthorizationApplicationVisible
                is VkApplicationSuccessState -> applicationState.userAuthorizationApplicationVisible
                else -> throw NoWhenBranchMatchedException()
            }
            // LoadComplete switches to success without reading anything from the action; it reuses
            // the stored info, lorroTo and visibility flag. Only LorroToChangedAction replaces a
            // field, and it always gives a success state, even from loading.
            when (applicationAction) {
                is VkApplicationLoadAction -> VkApplicationLoadingState(
                    info,
                    lorroTo,
                    userAuthorizationApplicationVisible
                )
                is VkApplicationLoadCompleteAction -> VkApplicationSuccessState(
                    info,
                    lorroTo,
                    userAuthorizationApplicationVisible
                )
                is LorroToChangedAction -> VkApplicationSuccessState(
                    info,
                    applicationAction.lorroTo,
                    userAuthorizationApplicationVisible
                )
                // VkApplicationState and VkApplicationAction are Java interfaces, so the compiler
                // cannot see that these are all.
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Kind 11 is a paginated, filterable user list. Its paging flag is computed from the total
        // count in the pagination model rather than from the page size.
        11 -> {
            val listState = state as EvraBexState
            val listAction = action as EvraBexAction
            // Only EvraBexSuccessState carries query, list and flags. Any other state starts from
            // null, an empty list and false.
            val query = if (listState is EvraBexSuccessState) listState.query else null
            val modelList = if (listState is EvraBexSuccessState) listState.modelList else emptyList()
            val isRefreshing = if (listState is EvraBexSuccessState) listState.isRefreshing else false
            // The success state names this flag isLoading: it stays true while more pages may come.
            val canLoadMore = if (listState is EvraBexSuccessState) listState.isLoading else false
            // Refresh keeps the paging flag, while reload turns it off; both keep the query and
            // the list and set refreshing. A cache result replaces the list, keeps refreshing on
            // and turns paging off. A query change replaces only the query. Load goes to a loading
            // state that holds no query, so the next result starts with a null query.
            when (listAction) {
                is EvraBexLoadAction -> EvraBexLoadingState
                is EvraBexRefreshAction -> EvraBexSuccessState(query, modelList, true, canLoadMore)
                is EvraBexReloadAction -> EvraBexSuccessState(query, modelList, true, false)
                is EvraBexCacheLoadCompleteAction -> EvraBexSuccessState(query, listAction.modelList as List<VkUserModel>, true, false)
                is EvraBexLoadCompleteAction -> {
                    // A first page replaces the list, and paging stays on while the total exceeds
                    // what was received. A total of 45 with 20 items gives true; a total of 20
                    // with 20 items gives false.
                    val paginationListModel = listAction.paginationListModel
                    val list = paginationListModel.list
                    EvraBexSuccessState(
                        query,
                        list,
                        false,
                        paginationListModel.totalCount > list.size
                    )
                }
                is EvraBexLoadMoreCompleteAction -> {
                    // The next page is appended after the users already held, and the total is
                    // compared with the combined size. With 40 held, 5 received and a total of 45,
                    // 45 is not greater than 45, so paging stops.
                    val paginationListModel = listAction.paginationListModel
                    val mergedList = (modelList + paginationListModel.list).toList()
                    // Refreshing carries over from the previous state rather than being cleared by
                    // the extra page.
                    EvraBexSuccessState(
                        query,
                        mergedList,
                        isRefreshing,
                        paginationListModel.totalCount > modelList.size + paginationListModel.list.size
                    )
                }
                is EvraBexQueryChangedAction -> EvraBexSuccessState(
                    listAction.query,
                    modelList,
                    isRefreshing,
                    canLoadMore
                )
                is EvraBexClearAction -> EvraBexEmptyState
            }
        }
        else -> {
            // Only InternalNotificationSettingModel entries of the matching type change. They take
            // the new enabled value and loading = true. Other entries are reused as-is.
            val notificationsState = state as NotificationSettingsState
            val notificationsAction = action as NotificationSettingsAction
            // Only the success variant has a list. An enable action from the loading or empty
            // state therefore gives a success state with an empty list.
            val modelList = if (notificationsState is NotificationSettingsSuccessState) notificationsState.modelList else emptyList()
            // Loading returns the shared ReadyState instance, imported under a loading-state
            // alias. A load result replaces the whole list with the action's list.
            when (notificationsAction) {
                is NotificationSettingsLoadAction -> NotificationSettingsLoadingState.instance
                is NotificationSettingsLoadCompleteAction -> NotificationSettingsSuccessState(notificationsAction.modelList)
                is NotificationSettingSetEnabledAction -> NotificationSettingsSuccessState(modelList.map { item ->
                    if (item is InternalNotificationSettingModel && item.type == notificationsAction.type) {
                        // This reducer never sets loading back to false. A later load result
                        // replaces the entire list, and with it these items.
                        item.copy(enabled = notificationsAction.enabled, loading = true)
                    } else {
                        item
                    }
                })
                is NotificationSettingsClearAction -> NotificationSettingsEmptyState
                // NotificationSettingsAction is a Java interface, so the compiler cannot see that
                // these are all.
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

}

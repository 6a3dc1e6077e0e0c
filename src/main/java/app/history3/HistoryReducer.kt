/*
 * Computes the next history screen state from the previous state and a store action, building new
 * state objects instead of changing the old ones. E first unpacks the alert, filter flag,
 * delete-button flag, item list, refreshing flag and load-more flag from whichever of the three
 * state kinds it receives, then picks a result by action type. Loaded pages become one flat list
 * in which a DateHistoryModel header precedes each run of same-day items. That list is either
 * built whole by insertDateHeaders or merged onto the old list at its end or at its top. Before a
 * merge, reformatLeadingDates and the mode-selected format function recompute the date text of the
 * leading groups.
 */
package app.history3

import app.store.Reducer
import com.ru.notifications.vk.core.model.DateHistoryModel
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.HistoryModel
import com.ru.notifications.vk.core.model.actionhistory.AccountAccessLostActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.AccountAccessRestoredActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActivatedBannedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActivatedDeletedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.CanAccessClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.CanNotAccessClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ClosedIsClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DeactivatedBannedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DeactivatedDeletedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DisableSubscriptionActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.EnableSubscriptionActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ExpireSubscriptionActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.FirstNameActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.LastNameActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OfflineOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OfflineSwapOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineInvisibleActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineSwapOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OpenedIsClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.PhotoActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.SexActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusAudioStatusAudioActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusAudioStopStatusAudioActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ActionSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.AdvertisingDisableBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.AdvertisingEnabledBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.FriendSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.GroupSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentAdvertisingBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentGiftBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentPayedBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.StorySubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.solroto.AccountAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AccountAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddHiddenEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.DisableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.EnableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ExpireSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.core.model.solroto.HideEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.RemoveEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ShowEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessLostGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessRestoredGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddEventEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddGroupEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddPageEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.DisableSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.EnableSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.ExpireSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemoveEventEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemoveGroupEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemovePageEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessLostGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessRestoredGroupHistoryItemModel

import formatting.generateDate


import app.store.HistoryAction
// The store (HistoryActor) speaks the state2 intents and states; they are named here as this reducer
// names them: Success = content (alert, filterActive, deleteHistoryVisible, list, isRefreshing, isLoading
// = can load more), Loading = loading, Expired = error.
import app.history.state2.NotificationSettingsAlertState as HistoryActiveChangedAction
import app.history.state2.ClearEvent as HistoryClearAction
import app.history.state2.Success as HistoryContentState
import historystate.HistoryErrorAction
import app.history.state2.Expired as HistoryErrorState
import app.history.state2.ModelListLoadComplete as HistoryFirstPageLoadedAction
import app.history.state2.CacheModelListLoadComplete as HistoryLoadedAction
import app.history.state2.StartEvent as HistoryLoadingAction
import app.history.state2.RefreshStarted as HistoryLoadingStartedAction
import app.history.state2.Loading as HistoryLoadingState
import app.history.state2.ModelListLoadUpdateComplete as HistoryNewItemsLoadedAction
import app.history.state2.ModelListLoadMoreComplete as HistoryNextPageLoadedAction
import app.history.state2.SetFilterActive as HistoryQuickInfoChangedAction
import app.history.state2.ActionHistorySyncCoroutine as HistoryReloadStartedAction
import app.store.HistoryState

/**
 * mode is fixed at construction and read only by applyMode: 0 selects action history formatting, 1
 * balance, 2 SolroTo, and any other value group history. A given instance therefore always formats
 * with the same one of the four functions.
 */
class HistoryReducer(val mode: Int) : Reducer() {

    /**
     * Both parameters arrive untyped and are cast at once. A state that is not a HistoryState, or
     * an action that is not a HistoryAction, throws ClassCastException before any work is done. An
     * action of a kind not matched below returns the same state object unchanged.
     */
    override fun E(state: Any, action: Any): Any {
        val state = state as HistoryState
        val action = action as HistoryAction
        // The alert is carried across every transition. The chain tries Loading, then Content, and
        // its last step is a hard cast to the error state, so a HistoryState of any fourth kind
        // throws here rather than reaching the when below.
        val historyState = (state as? HistoryLoadingState)?.let { it.notificationSettingsAlert } ?:  (state as? HistoryContentState)?.notificationSettingsAlert ?: (state as HistoryErrorState).notificationSettingsAlert
        // This and the next four values fall back to false or empty when the previous state is not
        // content. Leaving Loading or Error therefore starts with no filter, no delete button, an
        // empty list and both flags off.
        var quickEntityInfoIsOpened: Boolean = (state as? HistoryContentState)?.let { it.filterActive } ?: false
        // Delete-button visibility is taken from deleteHistoryVisible. Several branches carry it
        // over unchanged; the cached, first-page and new-items branches recompute it from the list
        // and the filter.
        val shouldShowFab: Boolean = (state as? HistoryContentState)?.let { it.deleteHistoryVisible } ?: false
        // modelList is narrowed to HistoryModel entries. This list, headers included, is the base
        // that the page merges below extend.
        val history: List<HistoryModel> = (state as? HistoryContentState)?.let { it.modelList.filterIsInstance<HistoryModel>() } ?: emptyList()
        // The local names do not match the fields they read: this one is isLoading, which the
        // content state uses as "more pages can be loaded", and the next one is isRefreshing.
        val postLoadingIsSuccessfull = (state as? HistoryContentState)?.let { it.isLoading } ?: false
        val fastEntityInChangeStateIsOpened = (state as? HistoryContentState)?.let { it.isRefreshing } ?: false
        // Every content result passes its arguments in the order alert, filter, delete button,
        // list, refreshing, can-load-more. Swapping the two trailing Booleans still compiles but
        // flips their meaning.
        return when(action) {
            is HistoryLoadingAction -> {
                // Only the alert survives a switch to Loading. The list and flags are dropped and
                // come back as defaults on the next action.
                HistoryLoadingState(historyState)
            }
            is HistoryLoadingStartedAction -> {
                // Marks a refresh in progress while keeping the current list and the load-more
                // flag, so the current rows stay in the state during the refresh.
                HistoryContentState(historyState, quickEntityInfoIsOpened, shouldShowFab, history, true, postLoadingIsSuccessfull)
            }
            is HistoryReloadStartedAction -> {
                // Unlike the previous branch, this also clears load-more, so the state reports
                // that nothing more can be loaded until a page action sets the flag again.
                HistoryContentState(historyState, quickEntityInfoIsOpened, shouldShowFab, history, true, false)
            }
            is HistoryActiveChangedAction -> {
                // Only the alert changes. The branch rebuilds a state of the same kind as before
                // and carries the content fields through unchanged.
                when(state) {
                    is HistoryLoadingState -> HistoryLoadingState(action.notificationSettingsAlert)
                    is HistoryContentState -> HistoryContentState(action.notificationSettingsAlert, quickEntityInfoIsOpened, shouldShowFab, history, fastEntityInChangeStateIsOpened, postLoadingIsSuccessfull)
                    is HistoryErrorState -> HistoryErrorState(action.notificationSettingsAlert)
                    else -> state
                }
            }
            is HistoryLoadedAction -> {
                // The delete button shows only when the cached list has items and the filter is
                // closed. For example, a state with the filter active hides it even with 40 items.
                val shouldShowFab = action.modelList.isNotEmpty() && !quickEntityInfoIsOpened
                // The cached list is rebuilt from scratch with headers rather than merged into the
                // old one, so the previous list is replaced.
                val history = insertDateHeaders(action.modelList)
                // Refreshing stays true after the cached list arrives, and load-more is false. A
                // later first-page or new-items action sets refreshing back to false.
                HistoryContentState(historyState, quickEntityInfoIsOpened, shouldShowFab, history, true, false)
            }
            is HistoryFirstPageLoadedAction -> {
                // Only HistoryItemModel entries are kept, so any header or other model in the
                // incoming page is discarded before headers are generated anew.
                val ht = action.modelList.filterIsInstance<HistoryItemModel>()
                val shouldShowFab = ht.isNotEmpty() && !quickEntityInfoIsOpened
                val history = insertDateHeaders(ht)
                // Load-more is judged by page fullness, treating a short page as the last one.
                // With perPageLimit 20, a page of 20 sets it true and a page of 13 sets it false.
                // A page of exactly the limit keeps it true even if nothing follows.
                val postLoadingIsSuccessfull = ht.size >= action.perPageLimit
                // A first page ends the refresh and replaces the whole list.
                HistoryContentState(historyState, quickEntityInfoIsOpened, shouldShowFab, history, false, postLoadingIsSuccessfull)
            }
            is HistoryNextPageLoadedAction -> {
                // The incoming page is filtered to HistoryItemModel the same way as a first page.
                val ht = action.modelList.filterIsInstance<HistoryItemModel>()
                val h = ArrayList<HistoryModel>()
                // The old list is copied, its first two headers are re-rendered and the items
                // under them are reformatted by mode before the page is appended. The previous
                // state's list is never mutated.
                h.addAll(history.reformatLeadingDates().applyMode())
                // Appends the page, adding a date header wherever the day changes
                ht.forEachIndexed { ind, m ->
                    if(ind == 0) {
                        // The first page item is compared with the last entry already in the list.
                        // Example: if the old list ends with an item dated d1, a page starting
                        // with an item dated d2 gets a d2 header before it. A page starting with
                        // an item dated d1 is appended straight under the existing d1 group.
                        if(h.lastOrNull() is HistoryItemModel) {
                            (h[h.size - 1] as HistoryItemModel).let { l ->
                                if(l.date != m.date) {
                                    // The last shown item and the first new one differ in
                                    // date, so a header goes in before the new item.
                                    h.add(DateHistoryModel(m.date, m.date.generateDate()))
                                    // Every header built in this reducer takes its text from
                                    // generateDate on the same date it carries.
                                    h.add(m)
                                } else {
                                    h.add(m)
                                }
                            }
                        } else {
                            // When the last entry is not a HistoryItemModel, the item is appended
                            // without a header; an empty list gets a header first.
                            if(h.isEmpty()) h.add(DateHistoryModel(m.date, m.date.generateDate()))
                            h.add(m)
                        }
                    } else {
                        // Later page items are compared with their predecessor in the page, not
                        // with the list. Example: page [b d1, c d1, e d2] appended to [D1, a d1]
                        // yields [D1, a, b, c, D2, e].
                        if(ht[ind - 1].date != m.date) {
                            h.add(DateHistoryModel(m.date, m.date.generateDate()))
                        }
                        h.add(m)
                    }
                }
                // The merged list is copied to a read-only list before it goes into the new state.
                val history = h.toList()
                // Unlike the first-page branch, fullness here is measured on the unfiltered
                // modelList, so any non-item entries in the page also count toward perPageLimit.
                val postLoadingIsSuccessfull = action.modelList.size >= action.perPageLimit
                // Delete-button visibility, the filter and the refreshing flag are carried over
                // unchanged; only the list and load-more change.
                HistoryContentState(historyState, quickEntityInfoIsOpened, shouldShowFab, history, fastEntityInChangeStateIsOpened, postLoadingIsSuccessfull)
            }
            is HistoryNewItemsLoadedAction -> {
                // New items are filtered to HistoryItemModel and placed above the existing list in
                // their given order.
                val ht = action.modelList.filterIsInstance<HistoryItemModel>()
                // The delete button depends on both lists here. It shows if either the new items
                // or the old list is non-empty and the filter is closed, so an empty new batch
                // does not hide it for a filled list.
                val shouldShowFab = (ht.isNotEmpty() || history.isNotEmpty()) && !quickEntityInfoIsOpened
                val h = ArrayList<HistoryModel>()
                // Same preparation as the next-page branch: a copy of the old list with its
                // leading headers and their items reformatted.
                h.addAll(history.reformatLeadingDates().applyMode())
                // Prepends the new items from the last one to the first, keeping date headers in place
                for(ind in ht.lastIndex downTo 0) {
                    val m = ht[ind]
                    // The loop walks the new items backwards. The last one is placed first and
                    // each earlier one goes above it, which keeps the batch in its original order
                    // at the top of the list.
                    if(ind == ht.lastIndex) {
                        // With an existing list, h[0] is read as its top header and h[1] as its
                        // first item. The index and the cast require the old list to start with a
                        // header followed by a HistoryItemModel; a one-entry list, or one whose
                        // second entry is not an item, throws.
                        if(h.isNotEmpty()) {
                            (h[1] as HistoryItemModel).let { l ->
                                if(l.date != m.date) {
                                    // The dates differ, so the item goes to index 0 and its header
                                    // is then inserted above it. The two inserts must run in this
                                    // order; reversing them would put the item above its header.
                                    h.add(0, m)
                                    h.add(0, DateHistoryModel(m.date, m.date.generateDate()))
                                } else {
                                    // Same date as the top group: index 1 puts the item right
                                    // under the existing header, above the old first item.
                                    // Example: old [D5, x d5] with new last item q d5 gives [D5,
                                    // q, x].
                                    h.add(1, m)
                                }
                            }
                        } else {
                            // With no old list, the item starts the list under a new header for
                            // its own date.
                            h.add(0, m)
                            h.add(0, DateHistoryModel(m.date, m.date.generateDate()))
                        }
                    } else {
                        // Each earlier new item is compared with the one after it in the batch,
                        // which now sits at the top of h directly under h[0], a header for its
                        // date. Example: continuing [D5, q, x], p dated d6 gives [D6, p, D5, q,
                        // x], while p dated d5 would give [D5, p, q, x].
                        if(ht[ind + 1].date != m.date) {
                            h.add(0, m)
                            h.add(0, DateHistoryModel(m.date, m.date.generateDate()))
                        } else {
                            // A new header is added only when these two dates differ;
                            // otherwise the item joins the group at the top.
                            h.add(1, m)
                        }
                    }
                }
                // The result is copied to a read-only list before the state is built.
                val history = h.toList()
                // Prepending ends the refresh but leaves the load-more flag as it was.
                HistoryContentState(historyState, quickEntityInfoIsOpened, shouldShowFab, history, false, postLoadingIsSuccessfull)
            }
            is HistoryQuickInfoChangedAction -> {
                // Only the filter flag is replaced. The delete-button flag is not recomputed from
                // it, so it keeps its old value until a cached, first-page or new-items action
                // recomputes it.
                val quickEntityInfoIsOpened = action.filterActive
                HistoryContentState(historyState, quickEntityInfoIsOpened, shouldShowFab, history, fastEntityInChangeStateIsOpened, postLoadingIsSuccessfull)
            }
            is HistoryClearAction -> HistoryContentState(historyState, false, false, emptyList(), false, false)
            is HistoryErrorAction -> HistoryErrorState(historyState)
            else -> state
        }
    }

    /**
     * Public extension that picks the date formatter for this reducer's mode and returns a new
     * list. Both merge branches call it on the output of reformatLeadingDates, so the headers and
     * the items beneath them are refreshed together.
     */
    fun ArrayList<HistoryModel>.applyMode(): ArrayList<HistoryModel> {
        return when(mode) {
            0 -> formatActions()
            1 -> formatBalance()
            2 -> formatSolroTo()
            else -> formatGroupHistory()
        }
    }

    // Refreshes the formatted date of items under the first three date headers
    private fun ArrayList<HistoryModel>.formatActions(): ArrayList<HistoryModel> {
        // Counts the DateHistoryModel headers passed so far. Items are refreshed only while fewer
        // than three have been passed, which covers any items before the first header plus the
        // items under the first two headers. Example: [D1, a, D2, b, D3, c] refreshes a and b but
        // not c, because D3 raises the count to 3 before c is reached.
        var datesPassedCount = 0
        // A new list of the same capacity is filled, so the input is never changed in place;
        // headers and non-matching entries are added as they are.
        var modifiedHistory = ArrayList<HistoryModel>(this.size)
        forEach { item ->
            var model: HistoryModel = item
            // Headers fail this test because they are not ActionHistoryItemModel, so they fall
            // through to the counting branch. Items of other history kinds pass through unchanged.
            if(datesPassedCount < 3 && item is ActionHistoryItemModel) {
                // The date text is recomputed from the raw date and compared with the stored text.
                val formatedDate = item.date.generateDate()
                model = item.let {
                    // The when is used as a value and has no else, so it compiles only while its
                    // branches cover every kind of ActionHistoryItemModel; a new kind needs a
                    // branch here. copy is called on the concrete type each branch narrows to,
                    // which is why every kind has its own identical branch.
                    when(it) {
                        is ActivatedBannedActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                // A copy is made only when the text differs. Otherwise the same
                                // instance is kept, so unchanged items remain the very same
                                // objects.
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ActivatedDeletedActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is CanAccessClosedActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is CanNotAccessClosedActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ClosedIsClosedActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is DeactivatedBannedActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is DeactivatedDeletedActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is FirstNameActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is LastNameActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is MaidenNameChangeActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is MaidenNameRemoveActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is MaidenNameSetActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is NicknameChangeActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is NicknameRemoveActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is NicknameSetActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is OfflineSwapOnlineActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is OfflineOnlineApplicationOnlineActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is OnlineOnlineApplicationOnlineActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is OnlineSwapOnlineApplicationOnlineActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is OnlineInvisibleActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is OpenedIsClosedActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is PhotoActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ScreenNameChangeActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ScreenNameRemoveActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ScreenNameSetActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is SexActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is StatusAudioStatusAudioActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is StatusAudioStopStatusAudioActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is StatusChangeActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is StatusRemoveActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is StatusSetActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is DisableSubscriptionActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is EnableSubscriptionActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ExpireSubscriptionActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is AccountAccessLostActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is AccountAccessRestoredActionHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                    }
                }
            } else if(item is DateHistoryModel) datesPassedCount += 1
            // Every input entry produces exactly one output entry, so the list length and header
            // positions are preserved.
            modifiedHistory.add(model)
        }
        return modifiedHistory
    }

    /**
     * Same rules as formatActions, for SolroToItemModel items.
     */
    private fun ArrayList<HistoryModel>.formatSolroTo(): ArrayList<HistoryModel> {
        var datesPassedCount = 0
        var modifiedHistory = ArrayList<HistoryModel>(this.size)
        forEach { item ->
            var model: HistoryModel = item
            // Only SolroToItemModel entries are checked. Headers are counted in the else branch,
            // and any other entry passes through.
            if(datesPassedCount < 3 && item is SolroToItemModel) {
                // The text is regenerated from the item's own date on every pass, so a stale
                // dateFormatted is corrected whenever the item is still within the first two
                // groups.
                val formatedDate = item.date.generateDate()
                model = item.let {
                    // This when has no else either, so its branches must cover every
                    // SolroToItemModel kind, and adding a kind requires a branch here.
                    when(it) {
                        is AddEventSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is AddHiddenEventSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is DisableSubscriptionSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is EnableSubscriptionSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ExpireSubscriptionSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is RemoveEventSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is HideEventSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ShowEventSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is AccountAccessLostSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is AccountAccessRestoredSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is TargetAccessLostSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is TargetAccessRestoredSolroToItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                    }
                }
            } else if(item is DateHistoryModel) datesPassedCount += 1
            // The output keeps the input's order and length.
            modifiedHistory.add(model)
        }
        return modifiedHistory
    }

    /**
     * Group history variant of the same pass, chosen by applyMode for any mode other than 0, 1 or
     * 2. GroupHistoryItemModel items under the first two headers get fresh date text; everything
     * else is copied across in place.
     */
    private fun ArrayList<HistoryModel>.formatGroupHistory(): ArrayList<HistoryModel> {
        // The count is incremented on every header, including those after the third; only its
        // reaching 3 matters.
        var datesPassedCount = 0
        var modifiedHistory = ArrayList<HistoryModel>(this.size)
        forEach { item ->
            var model: HistoryModel = item
            if(datesPassedCount < 3 && item is GroupHistoryItemModel) {
                val formatedDate = item.date.generateDate()
                model = item.let {
                    // There is no else branch, so the branches must cover every
                    // GroupHistoryItemModel kind for this to compile.
                    when(it) {
                        is AddEventEventGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                // A copy replaces the item only when its stored text is stale.
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is AddGroupEventGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is AddPageEventGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is DisableSubscriptionGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is EnableSubscriptionGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ExpireSubscriptionGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is RemoveEventEventGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is RemoveGroupEventGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is RemovePageEventGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is AccountAccessLostGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is AccountAccessRestoredGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is TargetAccessLostGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is TargetAccessRestoredGroupHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                    }
                }
            } else if(item is DateHistoryModel) datesPassedCount += 1
            // One output entry per input entry, in order.
            modifiedHistory.add(model)
        }
        return modifiedHistory
    }

    /**
     * Balance variant, used when mode is 1, with the same header counting and copy-on-change rule
     * as the other three passes.
     */
    private fun ArrayList<HistoryModel>.formatBalance(): ArrayList<HistoryModel> {
        var datesPassedCount = 0
        var modifiedHistory = ArrayList<HistoryModel>(this.size)
        forEach { item ->
            var model: HistoryModel = item
            // Only BalanceHistoryItemModel entries before the third header are checked.
            if(datesPassedCount < 3 && item is BalanceHistoryItemModel) {
                val formatedDate = item.date.generateDate()
                model = item.let {
                    // Exhaustive over BalanceHistoryItemModel kinds, since there is no else
                    // branch.
                    when(it) {
                        is AdvertisingDisableBalanceHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is AdvertisingEnabledBalanceHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ReplenishmentAdvertisingBalanceHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ReplenishmentGiftBalanceHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ReplenishmentPayedBalanceHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is ActionSubscriptionWriteOffBalanceHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is FriendSubscriptionWriteOffBalanceHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is GroupSubscriptionWriteOffBalanceHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                        is StorySubscriptionWriteOffBalanceHistoryItemModel -> {
                            if(it.dateFormatted != formatedDate) {
                                it.copy(dateFormatted = formatedDate)
                            } else {
                                it
                            }
                        }
                    }
                }
            } else if(item is DateHistoryModel) datesPassedCount += 1
            // Headers and unmatched entries keep their positions.
            modifiedHistory.add(model)
        }
        return modifiedHistory
    }

    /**
     * Both helpers live in the companion, so they can be used without a reducer instance, and
     * neither depends on mode.
     */
    companion object {

        // Puts a date header before the first item and before every item whose day differs from the previous one
        @JvmStatic
        fun insertDateHeaders(ht: List<HistoryModel>): List<HistoryModel> {
            // For n items with k date changes between neighbours, the result has n + k + 1
            // entries. Empty input returns an empty list.
            val history = ArrayList<HistoryModel>()
            if(ht.isNotEmpty()) {
                // The first header takes the first item's date, so a non-empty result starts with
                // a header followed by an item. The new-items merge relies on that shape when it
                // reads h[1].
                history.add(DateHistoryModel(ht[0].date, ht[0].date.generateDate()))
                ht.forEachIndexed { index , element ->
                    history.add(element)
                    // The last item has no successor, so no header is ever added after it.
                    if(index != ht.lastIndex) {
                        val current = element
                        val next = ht[index + 1]
                        // A header for the next item is added only when this item's date
                        // and the next one's differ.
                        if(current.date != next.date) {
                            // Only neighbours are compared, so input that is not grouped by date
                            // gets a repeated header each time a date returns. Example: [a d1, b
                            // d1, c d2] gives [D1, a, b, D2, c], while [a d1, c d2, b d1] gives
                            // [D1, a, D2, c, D1, b].
                            history.add(DateHistoryModel(next.date, next.date.generateDate()))
                        }
                    }
                }
            }
            // The builder list is copied to a read-only list before it is returned.
            return history.toList()
        }

        // Refreshes the text of the first two date headers
        @JvmStatic
        fun List<HistoryModel>.reformatLeadingDates(): ArrayList<HistoryModel> {
            // Builds a new list; the receiver is only read.
            val f = ArrayList<HistoryModel>(this.size)
            // index counts headers seen, not list positions. After two headers, every later entry
            // is copied as it is.
            var index = 0
            for(m in this) {
                // Only the first two headers are refreshed, matching the items that the mode
                // format functions refresh beneath them.
                f.add(if(index < 2 && m is DateHistoryModel) {
                    index += 1
                    // A header is rebuilt only when the regenerated text differs; otherwise the
                    // same instance is reused. Example: a list with headers D1, D2 and D3 rebuilds
                    // at most D1 and D2.
                    val laFormat = m.date.generateDate()
                    (if(m.dateFormatted == laFormat) m else DateHistoryModel(m.date, laFormat))
                } else m)
            }
            return f
        }
    }

}

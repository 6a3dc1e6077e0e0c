/*
 * Routes values from many flows to the objects that own them, with the integer kind fixed at
 * construction deciding how owner and value are cast. Most kinds turn a store result into the
 * owner's view state. They read the state the owner holds now so the diff helper can compare the
 * old list with the new one, then write the result back to the owner's mutable flow. The other
 * kinds run side effects: toggling a menu item, starting an authorization queue, deleting a
 * database, releasing a wake lock, recording a session, or refreshing a user through refreshUser.
 * Nothing checks that owner and kind agree until a value arrives.
 */
package app.data.mapping

import account.data.AuthorizationController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.App
import com.ru.notifications.vk.core.model.user.UserModel
import com.ru.notifications.vk.core.model.target.TargetModel
import app.adapter.SingleItem
import com.ru.notifications.vk.feature.balance.history.presentation.fragment.BalanceHistoryFragment
import com.ru.notifications.vk.firebase.AppFirebaseMessagingService
import content.ContentLoadingState
import content.ContentProviderHolder
import content.ContentReadyState
import contentdata.ContentLoading
import contentdata.ContentResult
import contentdata.ContentSuccess
import history.HistoryContentState
import history.HistoryErrorState
import history.HistoryLoadingState
import app.store.HistoryState
import app.history.ui.HistoryViewModel
import historydata.HistoryError
import historydata.HistoryLoading
import historydata.HistoryResult
import historydata.HistorySuccess
import historyfilter.HistoryFilterContentState
import historyfilter.HistoryFilterErrorState
import historyfilter.HistoryFilterLoadingState
import targets.filter.VeldaNixViewModel
// Kind 18 receives the filter store's own states (TargetFilterViewModel).
import app.history.state.Idle as HistoryFilterError
import app.history.state.LoadingState as HistoryFilterLoading
import app.history.state.PageState as HistoryFilterResult
import app.history.state.Success as HistoryFilterSuccess
import com.ru.notifications.vk.core.model.VeldaNixItemModel
import kotlinx.coroutines.flow.FlowCollector
import notificationsettings.NotificationSettingsContentState
import notificationsettings.NotificationSettingsErrorState
import notificationsettings.NotificationSettingsLoadingState
import notificationsettings.NotificationSettingsViewModel
import notificationsettingsdata.NotificationSettingsError
import notificationsettingsdata.NotificationSettingsLoading
import notificationsettingsdata.NotificationSettingsResult
import notificationsettingsdata.NotificationSettingsSuccess
import profile.ProfileContentState
import profile.ProfileErrorState
import profiledata.ProfileStateHolder
import profiledata.ProfileError
import profiledata.ProfileResult
import profiledata.ProfileSuccess
import replenishment.ReplenishmentStateHolder
import replenishment.ReplenishmentContentState
import replenishment.ReplenishmentErrorState
import replenishment.ReplenishmentLoadingState
import replenishmentdata.ReplenishmentError
import replenishmentdata.ReplenishmentLoading
import replenishmentdata.ReplenishmentResult
import replenishmentdata.ReplenishmentSuccess
import sessions.SessionData
import sessions.SessionStore
import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel
import subscriptions.state.SuccessState
import subscriptions.state.SubscriptionErrorState
import subscriptions.state.SubscriptionLoadingState
import subscriptions.state.SubscriptionViewModel
// Kind 17 receives SubscriptionStore's own states.
import subscriptions.AddButtonHidden as SubscriptionError
import subscriptions.Loading as SubscriptionLoading
import subscriptions.AddButtonState as SubscriptionResult
import subscriptions.Success as SubscriptionSuccess
import targetdata.TargetDetailError
import targetdata.TargetDetailLoading
import targetdata.TargetDetailResult
import targetdata.TargetDetailSuccess
import notifications.talrelor.viewmodel.Success as TalreLorContentState
import notifications.talrelor.viewmodel.TalreLorState.Error as TalreLorErrorState
import notifications.talrelor.viewmodel.TalreLorState.Loading as TalreLorLoadingState
import notifications.talrelor.viewmodel.TalreLorViewModel
// Kind 19 receives AuthStore's own states.
import app.auth.state.SearchEmptyState as TalreLorError
import app.auth.state.Loading as TalreLorLoading
import app.auth.state.SearchState as TalreLorResult
import app.auth.state.Success as TalreLorSuccess
import targets.TargetsContentState
import targets.TargetsErrorState
import targets.TargetsViewModel
import targetsdata.TargetsError
import targetsdata.TargetsResult
import targetsdata.TargetsSuccess
import targetsetting.TargetSettingContentState
import targetsetting.TargetSettingErrorState
import targetsetting.TargetSettingLoadingState
import targetsetting.TargetSettingViewModel
import targetsettingdata.TargetSettingError
import targetsettingdata.TargetSettingLoading
import targetsettingdata.TargetSettingResult
import targetsettingdata.TargetSettingSuccess
import targetsettings.TargetSettingsViewModel
import userauthorization.UserAuthorizationContentState
import userauthorization.UserAuthorizationErrorState
import userauthorization.UserAuthorizationLoadingState
import app.userauthorization.UserAuthorizationViewModel
import app.userauthorization.UserAuthorizationItemMapper
import app.userauthorization.items.UserAuthorizationItem
// Kind 3 receives AuthorizationStore's own states.
import app.effects.AuthEmptyState as UserAuthorizationError
import app.effects.LoadingState as UserAuthorizationLoading
import app.effects.AuthState as UserAuthorizationResult
import app.effects.SuccessState as UserAuthorizationSuccess
import usersession.UserSessionViewModel
import app.solroto.state.SolroToViewModel as EvraBexViewModel
import app.solroto.state.itemToViewStateMapper

/**
 * Shared collector: [kind] selects which [owner] receives the emitted values
 * and how they are mapped into that owner's state.
 */
class ActionCollector(val kind: Int, val owner: Any) : FlowCollector<Any?> {

    /** The callers that name the owner first. */
    constructor(target: Any, index: Int) : this(index, target)

    /**
     * Kinds 14 and 16 share this method. Kind 14 casts the owner to UserSessionViewModel, and
     * every other kind that reaches here, which from emit is 16, casts it to
     * TargetSettingsViewModel. Both branches call updateState once before and once after asking
     * the authorization controller to refresh for the model's id, so the owner's state is
     * recomputed on both sides of that call.
     */
    suspend fun refreshUser(model: UserModel) {
        when (kind) {
            14 -> {
                val self = owner as UserSessionViewModel
                self.updateState()
                self.authorizationController.refreshAuthorization(model.id)
                self.updateState()
            }
            else -> {
                val self = owner as TargetSettingsViewModel
                self.updateState()
                self.authorizationController.refreshAuthorization(model.id)
                self.updateState()
            }
        }
    }

    /**
     * Each kind fixes both the owner type and the value type. A mismatch with how the collector
     * was built throws ClassCastException on the first emission, and any kind outside 0..18 falls
     * through to the TalreLorViewModel branch.
     */
    override suspend fun emit(value: Any?) {
        // State-building branches read self.state.value before writing the mutable flow, so each
        // emission is diffed against the result of the one before it. For example, while the owner
        // still holds its loading state, the previous list is empty and the new items are compared
        // against nothing.
        when (kind) {
            // Kind 0 is fed by StateObserver with TargetStore's detail results. Loading and error
            // become singleton states that carry no data.
            0 -> {
                val v = value as TargetDetailResult
                val self = owner as TargetViewModel
                val holder = self.mutableState
                holder.value = when (v) {
                    is TargetDetailLoading -> TargetDetailLoadingState
                    is TargetDetailSuccess -> {
                        // The id check goes through safe casts. A TargetModel against a data row
                        // compares an id with null and differs. Two data rows compare null with
                        // null and count as the same entry, which leaves equals alone to decide
                        // whether such a row changed.
                        val previousList = (self.state.value as? TargetDetailContentState)?.items ?: emptyList()
                        // Items are matched as the same entry by id, and as unchanged by equals.
                        // (The rows of the target's data have no id: they are told apart by equals.)
                        TargetDetailContentState(
                            self.diffHelper.calculate(previousList, v.items, { existing, new ->
                                (existing as? TargetModel)?.id == (new as? TargetModel)?.id
                            }, { existing, new ->
                                existing.equals(new)
                            }),
                            v.isRefreshing,
                        )
                    }
                    is TargetDetailError -> TargetDetailErrorState
                }
            }
            // Kind 1 is for history results. Unlike kind 0, the new state is built first and
            // assigned at the end, and the loading and error states keep the payload and the
            // error.
            1 -> {
                val v = value as HistoryResult
                val self = owner as HistoryViewModel
                val newState = when (v) {
                    is HistoryLoading -> HistoryLoadingState(v.payload)
                    is HistorySuccess -> {
                        // This cast to List<SingleItem> is unchecked. The id lambda below depends
                        // on it to read each item's id.
                        val previousList = ((self.state.value as? HistoryContentState)?.items ?: emptyList<Any?>()) as List<SingleItem>
                        HistoryContentState(
                            v.isRefreshing,
                            v.isLoadingMore,
                            v.deleteHistoryVisible,
                            self.diffHelper.calculate(previousList, v.items, { existing, new ->
                                existing.id == new.id
                            }, { existing, new ->
                                existing.equals(new)
                            }),
                            v.hasMore,
                            v.showEmpty,
                        )
                    }
                    is HistoryError -> HistoryErrorState(v.error)
                }
                self.mutableState.value = newState
            }
            // Kind 2 writes no state flow. It only sets the fragment's delete-history menu item,
            // which is visible only in a content state whose deleteHistoryVisible is true. The
            // safe call does nothing while that item is null.
            2 -> {
                val v = value as HistoryState
                val self = owner as BalanceHistoryFragment
                when (v) {
                    is HistoryLoadingState -> self.deleteHistoryItem?.isVisible = false
                    is HistoryContentState -> self.deleteHistoryItem?.isVisible = v.deleteHistoryVisible
                    is HistoryErrorState -> self.deleteHistoryItem?.isVisible = false
                }
            }
            // Kind 3 turns authorization results into rows built by the view model's mapper.
            3 -> {
                val v = value as UserAuthorizationResult
                val self = owner as UserAuthorizationViewModel
                val holder = self.mutableState
                holder.value = when (v) {
                    is UserAuthorizationLoading -> UserAuthorizationLoadingState
                    is UserAuthorizationSuccess -> {
                        // A null entry in modelList throws at the !! below, and a new mapper is
                        // created for each model. Rows count as the same entry when
                        // modelsComparator says their models are, and as unchanged when the models
                        // are equal, so the row wrapper itself never takes part in the comparison.
                        val previousList = (self.state.value as? UserAuthorizationContentState)?.items ?: emptyList()
                        // Each model becomes its row through the view model's mapper (type 3).
                        UserAuthorizationContentState(
                            self.diffHelper.calculate(
                                previousList,
                                v.modelList.map { UserAuthorizationItemMapper(self, 3)(it!!) as UserAuthorizationItem },
                                { existing, new -> self.modelsComparator.areItemsTheSame(existing.model, new.model) },
                                { existing, new -> existing.model.equals(new.model) },
                            ),
                        )
                    }
                    is UserAuthorizationError -> UserAuthorizationErrorState
                }
            }
            // Kind 4 follows the same pattern for notification settings: items are matched by id
            // and checked for change by equals.
            4 -> {
                val v = value as NotificationSettingsResult
                val self = owner as NotificationSettingsViewModel
                val holder = self.mutableState
                holder.value = when (v) {
                    is NotificationSettingsLoading -> NotificationSettingsLoadingState
                    is NotificationSettingsSuccess -> {
                        val previousList = (self.state.value as? NotificationSettingsContentState)?.items ?: emptyList()
                        NotificationSettingsContentState(
                            self.diffHelper.calculate(
                                previousList,
                                v.items,
                                { existing, new -> existing.id == new.id },
                                { existing, new -> existing.equals(new) },
                            ),
                        )
                    }
                    is NotificationSettingsError -> NotificationSettingsErrorState
                }
            }
            // Kind 5: TargetsResult has only error and success cases here, so this state has no
            // loading form. This overload of calculate takes targetComparator to match items, and
            // only the content check is passed as a lambda.
            5 -> {
                val v = value as TargetsResult
                val self = owner as TargetsViewModel
                val holder = self.mutableState
                holder.value = when (v) {
                    is TargetsError -> TargetsErrorState(v.error)
                    is TargetsSuccess -> TargetsContentState(
                        v.isRefreshing,
                        v.isEnabled,
                        self.diffHelper.calculate(
                            self.targetComparator,
                            (self.state.value as? TargetsContentState)?.items ?: emptyList(),
                            v.items,
                        ) { existing, new -> existing.equals(new) },
                        v.hasMore,
                        v.isLoadingMore,
                    )
                }
            }
            // Kind 6 does no diffing. Loading becomes the loading singleton, success passes
            // content and details straight into the ready state, and there is no error case.
            6 -> {
                val v = value as ContentResult
                val self = owner as ContentProviderHolder
                val holder = self.mutableState
                holder.value = when (v) {
                    is ContentLoading -> ContentLoadingState
                    is ContentSuccess -> ContentReadyState(v.content, v.details)
                }
            }
            // Kind 7: the value must be a String but is not used; the cast only rejects any other
            // type.
            7 -> {
                value as String
                val self = owner as AuthorizationController
                // Only an emission that finds authorized false sets the flag and starts the queue.
                // Later emissions see true and do nothing, so the queue starts once for each
                // change from false to true made elsewhere.
                if (!self.authorized) {
                    self.authorized = true
                    self.startQueue()
                }
            }
            // Kind 8 fills the replenishment holder. Success keeps the rewarded ad id next to the
            // diffed items, which are matched by id.
            8 -> {
                val v = value as ReplenishmentResult
                // GarvaToAdvertisingViewModel keeps its own state now; this kind fills a plain holder.
                val self = owner as ReplenishmentStateHolder
                val holder = self.mutableState
                holder.value = when (v) {
                    is ReplenishmentLoading -> ReplenishmentLoadingState(v.payload)
                    is ReplenishmentSuccess -> ReplenishmentContentState(
                        v.rewardedAdId,
                        self.diffHelper.calculate(
                            (self.state.value as? ReplenishmentContentState)?.items ?: emptyList(),
                            v.items,
                            { existing, new -> existing.id == new.id },
                            { existing, new -> existing.equals(new) },
                        ),
                    )
                    is ReplenishmentError -> ReplenishmentErrorState
                }
            }
            // Kind 9 has no loading case. An error keeps its error, and success carries the
            // refresh, enabled and hasMore flags around the diffed items.
            9 -> {
                val v = value as ProfileResult
                // ProfileViewModel keeps its own state now; this kind fills a plain holder.
                val self = owner as ProfileStateHolder
                val holder = self.mutableState
                holder.value = when (v) {
                    is ProfileError -> ProfileErrorState(v.error)
                    is ProfileSuccess -> ProfileContentState(
                        v.isRefreshing,
                        v.isEnabled,
                        self.diffHelper.calculate(
                            (self.state.value as? ProfileContentState)?.items ?: emptyList(),
                            v.items,
                            { existing, new -> existing.id == new.id },
                            { existing, new -> existing.equals(new) },
                        ),
                        v.hasMore,
                    )
                }
            }
            // Kind 10 builds the target setting state. Success places the enableAdsAvailable flag
            // before the items and isRefreshing after them, matching the constructor's argument
            // order.
            10 -> {
                val v = value as TargetSettingResult
                val self = owner as TargetSettingViewModel
                val holder = self.mutableState
                holder.value = when (v) {
                    is TargetSettingLoading -> TargetSettingLoadingState
                    is TargetSettingSuccess -> TargetSettingContentState(
                        v.enableAdsAvailable,
                        self.diffHelper.calculate(
                            (self.state.value as? TargetSettingContentState)?.items ?: emptyList(),
                            v.items,
                            { existing, new -> existing.id == new.id },
                            { existing, new -> existing.equals(new) },
                        ),
                        v.isRefreshing,
                    )
                    is TargetSettingError -> TargetSettingErrorState
                }
            }
            // Kind 11 calls the App's deleteDatabase with the emitted name after printing that
            // name. Every emission triggers a deletion, so a repeated name is passed again.
            11 -> {
                val v = value as String
                val self = owner as App
                println("DELETE DATABASE($v)")
                self.deleteDatabase(v)
            }
            12 -> {
                // The VK user picker's view model (SolroToViewModel) takes UserListStore's state
                // and maps it the way its own loadItems does: unchanged users keep their instance.
                val v = value as HistoryState
                val self = owner as EvraBexViewModel
                val holder = self.stateFlow
                // The view model's pager and comparator go to the mapper along with the current
                // value, and the mapper's result replaces that value in a single assignment.
                holder.value = itemToViewStateMapper(v, self.pager, self.comparator, holder.value)
            }
            // Kind 13 releases the service's wake lock when a Unit arrives. The isHeld check skips
            // a lock that is not held, and anything that release throws is recorded to Crashlytics
            // and caught here, so it does not end the collection.
            13 -> {
                value as Unit
                val self = owner as AppFirebaseMessagingService
                try {
                    if (self.wakeLock.isHeld) self.wakeLock.release()
                } catch (throwable: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
            // Kinds 14 and 16 both pass a UserModel to refreshUser, which chooses the owner type
            // from the kind.
            14 -> refreshUser(value as UserModel)
            // Kind 15 stores each emitted session as the store's current one, replacing the one
            // before.
            15 -> {
                val session = value as SessionData
                val self = owner as SessionStore
                self.currentSession.set(session)
            }
            16 -> refreshUser(value as UserModel)
            // Kind 17: only the SubscriptionTargetAddModel entries of the previous item list take
            // part in the diff, so any other entries in it are left out of the comparison. The
            // result is copied into a new ArrayList<Any?> for itemList.
            17 -> {
                val v = value as SubscriptionResult
                val self = owner as SubscriptionViewModel
                val holder = self.mutableState
                holder.value = when (v) {
                    is SubscriptionLoading -> SubscriptionLoadingState
                    is SubscriptionSuccess -> SuccessState(
                        link = v.link,
                        itemList = ArrayList<Any?>(self.diffHelper.calculate(
                            self.subscriptionComparator,
                            (self.state.value as? SuccessState)?.itemList.orEmpty().filterIsInstance<SubscriptionTargetAddModel>(),
                            v.modelList,
                        ) { existing, new -> existing.equals(new) }),
                        button = v.button,
                    )
                    is SubscriptionError -> SubscriptionErrorState
                }
            }
            // Kind 18: the cast of modelList to List<VeldaNixItemModel> is unchecked. An element
            // of the wrong type fails only when code reads it as that type, for example inside the
            // comparator or the equals lambda.
            18 -> {
                val v = value as HistoryFilterResult
                val self = owner as VeldaNixViewModel
                val holder = self.mutableState
                holder.value = when (v) {
                    is HistoryFilterLoading -> HistoryFilterLoadingState
                    is HistoryFilterSuccess -> HistoryFilterContentState(
                        v.clearAvailable,
                        v.saveAvailable,
                        self.diffHelper.calculate(
                            self.filterComparator,
                            (self.state.value as? HistoryFilterContentState)?.items ?: emptyList(),
                            v.modelList as List<VeldaNixItemModel>,
                        ) { existing, new -> existing.equals(new) },
                        v.isRefreshing,
                        v.isLoading,
                    )
                    is HistoryFilterError -> HistoryFilterErrorState
                    // HistoryFilterResult is a Java interface, so the compiler cannot see that
                    // these are all.
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Success copies text, code and actionEnabled into the content state without any
                // diffing. Loading and the empty-search state become the view model's singleton
                // loading and error states.
                val v = value as TalreLorResult
                val self = owner as TalreLorViewModel
                self.mutableState.value = when (v) {
                    is TalreLorLoading -> TalreLorLoadingState
                    is TalreLorSuccess -> TalreLorContentState(v.text, v.code, v.actionEnabled)
                    is TalreLorError -> TalreLorErrorState
                }
            }
        }
    }
}

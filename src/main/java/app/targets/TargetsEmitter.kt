/*
 * Turns values from the presenter's flows into UI work on TargetsFragment, and the integer kind
 * picks the branch. Each collector in this package builds its own emitter with a fixed kind. Kind
 * 0 renders SettingsState into the progress bar, empty view, add button, swipe refresh and the
 * diffed target list. Kind 2 handles one-off messages and scroll-to-top, kind 4 builds a popup
 * menu, kinds 1 and 9 show the same dialog, and the remaining kinds navigate. View work is
 * deferred with post, and the pending runnable is kept in a view tag so that a newer emission
 * removes an older task before posting its own.
 */
package app.targets

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import app.dialogs.showMessageDialog
import app.diff.DiffResults.hasChanges
import obnovex.ModelsDiffCallback as TargetsDiffCallback
import differ.DetailedItemDiffer
import app.history.DetachRunnableListener
import app.history.platform.FragmentNavigator
import app.history.platform.NotificationsUtils
import app.shared.items.LoadingItemDelegate
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel
import com.ru.notifications.vk.feature.targets.R as TargetsR
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import com.ru.notifications.vk.base.R as BaseR
import targets.ui.TargetItem
import io.AlertState
import io.SettingsState
import io.SettingsSuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.targets3.BaseSettingsState
import app.targets3.ListUpdateEvent
import app.targets3.StaticCancellableMessage
import ru.soldeto.viewpostsmart.R as AppR

/**
 * kind is not validated: any value other than 0–9 goes to the else branch, where the value is cast
 * to TargetModel for notification settings.
 */
class TargetsEmitter(
    private val fragment: TargetsFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * The scope argument is not stored, so this builds the same emitter as the primary
     * constructor.
     */
    constructor(scope: CoroutineScope, fragment: TargetsFragment, kind: Int) : this(fragment, kind)

    /**
     * Detach listener paired with the pending list runnable of kind 0. It is kept across emissions
     * of this instance so that the next emission, or the runnable itself, can unregister it before
     * another one is added.
     */
    private var listDetachListener: View.OnAttachStateChangeListener? = null
    /**
     * Same role as listDetachListener, but for the pending refresh-indicator runnable on the swipe
     * layout.
     */
    private var refreshDetachListener: View.OnAttachStateChangeListener? = null

    /**
     * The branch depends only on kind, not on the runtime type of value. Each branch casts value
     * to the type it expects, so a value of another type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Screen state: progress, empty view and target list
                val state = value as SettingsState
                // Read once per emission. When refresh is disabled on the fragment, neither branch
                // touches the swipe layout's enabled state.
                val isRefreshable = fragment.refreshEnabled

                // SettingsState subtypes other than these two match no branch and are ignored.
                when (state) {
                    is AlertState -> {
                        fragment.updateNavigationIcon(state.notificationSettingsAlert)
                        // Throws IllegalStateException if the view binding is gone, so emissions
                        // must only arrive while the fragment's view exists.
                        val binding = fragment.binding
                        // Loading look: the progress bar is shown, swipe refresh is blocked when
                        // refresh is enabled on the fragment, and the empty view is hidden.
                        binding.progress.visibility = View.VISIBLE
                        if (isRefreshable) {
                            binding.refreshLayout.isEnabled = false
                        }
                        binding.emptyView.visibility = View.GONE
                        // Applied to emptyGroup, the same group that the success branch fills with
                        // targets.
                        NotificationsUtils.drainActions(fragment.emptyGroup)
                    }
                    is SettingsSuccessState -> {
                        val alert = state.notificationSettingsAlert
                        val targets = state.itemList
                        fragment.updateNavigationIcon(alert)
                        val binding = fragment.binding
                        val refreshLayout = binding.refreshLayout

                        binding.progress.visibility = View.GONE
                        // The empty view follows only the new list: itemList of size 0 gives
                        // VISIBLE, and size 3 gives GONE.
                        binding.emptyView.visibility = if (targets.isEmpty()) View.VISIBLE else View.GONE
                        if (isRefreshable) {
                            refreshLayout.isEnabled = true
                        }
                        // The add button is visible only while the state is not refreshing.
                        binding.addButton.visibility = if (state.isRefreshing == false) View.VISIBLE else View.GONE

                        // isLoading decides further down whether a loading footer is attached and
                        // prefetch is rescheduled.
                        val navEnabled = state.isLoading
                        val currentBinding = fragment.binding
                        // Prefetch is reset before the diff and recalculated below only when
                        // isLoading is true.
                        fragment.listAdapter.resetPrefetch()
                        val presenter = fragment.presenter
                        val section = fragment.emptyGroup
                        // The old list is rebuilt from the group, keeping only TargetItem entries,
                        // so a footer stays out of the diff. For example, 3 targets plus a loading
                        // footer give a 3-item old list.
                        val targetItems = ArrayList<TargetItem>()
                        for (i in 0 until section.itemCount) {
                            val item = section.getItem(i)
                            if (item is TargetItem) {
                                targetItems.add(item)
                            }
                        }
                        val currentList = targetItems.toList()
                        val modelsComparator = presenter.modelsComparator
                        // DiffUtil.calculateDiff runs on the collecting coroutine's thread with
                        // the presenter's comparator, and its cost grows with the sizes of both
                        // lists.
                        val diffResult = DiffUtil.calculateDiff(TargetsDiffCallback(modelsComparator as DetailedItemDiffer<Any>, currentList, targets))
                        // When nothing changed, the group is not updated and no decoration refresh
                        // is posted.
                        if (hasChanges(diffResult)) {
                            fragment.emptyGroup.updateGroups(targets, diffResult)
                            val recyclerView = currentBinding.recyclerView
                            val runnableKey = AppR.id.VIEW_POST_SMART_RUNNABLE
                            // Cancel the runnable previously posted through this view tag before posting a new one
                            if (recyclerView.getTag(runnableKey) != null) {
                                recyclerView.removeCallbacks(recyclerView.getTag(runnableKey) as Runnable)
                            }
                            // Decorations are invalidated one post later, after the group has
                            // taken the update. The task then clears its own tag and unregisters
                            // its detach listener.
                            val listTask = Runnable {
                                currentBinding.recyclerView.invalidateItemDecorations()
                                recyclerView.setTag(runnableKey, null)
                                listDetachListener?.let { recyclerView.removeOnAttachStateChangeListener(it) }
                            }
                            recyclerView.setTag(runnableKey, listTask)
                            // The previous listener is removed before a new one is added, so this
                            // emitter keeps at most one attached to the RecyclerView.
                            listDetachListener?.let { recyclerView.removeOnAttachStateChangeListener(it) }
                            // The listener is built from the view and listTask and is stored so
                            // that it can be removed later.
                            listDetachListener = DetachRunnableListener(recyclerView, listTask, 6).also { recyclerView.addOnAttachStateChangeListener(it) }
                            recyclerView.post(listTask)
                        }
                        // While more items are loading, prefetch is recalculated and marked as
                        // scheduled, and a LoadingItemDelegate footer is added. Otherwise,
                        // prefetch is reset again and the footer is removed.
                        if (navEnabled) {
                            fragment.listAdapter.recalculatePrefetch()
                            fragment.listAdapter.prefetchState.scheduled = true
                            fragment.emptyGroup.setFooter(LoadingItemDelegate())
                        } else {
                            fragment.listAdapter.resetPrefetch()
                            fragment.emptyGroup.removeFooter()
                        }
                        // This is the same tag key as the list task but on another view, so the
                        // list task and the refresh task never cancel each other.
                        val runnableKey = AppR.id.VIEW_POST_SMART_RUNNABLE
                        // Cancel the runnable previously posted through this view tag before posting a new one
                        if (refreshLayout.getTag(runnableKey) != null) {
                            refreshLayout.removeCallbacks(refreshLayout.getTag(runnableKey) as Runnable)
                        }
                        // The task captures this emission's state. A later emission removes the
                        // task before posting its own, so only the newest isRefreshing value
                        // reaches the layout.
                        val refreshTask = Runnable {
                            refreshLayout.isRefreshing = state.isRefreshing
                            refreshLayout.setTag(runnableKey, null)
                            refreshDetachListener?.let { refreshLayout.removeOnAttachStateChangeListener(it) }
                        }
                        refreshLayout.setTag(runnableKey, refreshTask)
                        refreshDetachListener?.let { refreshLayout.removeOnAttachStateChangeListener(it) }
                        refreshDetachListener = DetachRunnableListener(refreshLayout, refreshTask, 7).also { refreshLayout.addOnAttachStateChangeListener(it) }
                        refreshLayout.post(refreshTask)
                    }
                }
            }
            1 -> {
                // Prompt to enable any subscription
                val subscription = value as TargetModel
                // The cast value is not read: the title, message and button text are the same for
                // every target.
                fragment.showMessageDialog(
                    fragment.getString(TargetsR.string.dialiog_enable_any_subscription_title),
                    fragment.getString(TargetsR.string.dialiog_enable_any_subscription_message),
                    fragment.getString(BaseR.string.its_clear)
                )
            }
            // Fed by settingsRepository.changes through TargetsEventCollector.
            2 -> {
                // One-off events
                val alertState = value as BaseSettingsState
                // Other BaseSettingsState subtypes are ignored.
                when (alertState) {
                    is StaticCancellableMessage -> {
                        // The title is the app name, and the body is the text carried by the
                        // event.
                        fragment.showMessageDialog(
                            fragment.getString(BaseR.string.app_name),
                            alertState.message,
                            fragment.getString(BaseR.string.its_clear)
                        )
                    }
                    is ListUpdateEvent -> {
                        val binding = fragment.binding
                        val recyclerView = binding.recyclerView
                        val runnableKey = AppR.id.VIEW_POST_SMART_RUNNABLE
                        // Cancel the runnable previously posted through this view tag before posting a new one
                        if (recyclerView.getTag(runnableKey) != null) {
                            recyclerView.removeCallbacks(recyclerView.getTag(runnableKey) as Runnable)
                        }
                        // The scroll happens one post later, after any pending layout. This detach
                        // listener is not kept in a field, and the task does not remove it.
                        val listTask = Runnable {
                            recyclerView.scrollToPosition(0)
                            recyclerView.setTag(runnableKey, null)
                        }
                        recyclerView.setTag(runnableKey, listTask)
                        recyclerView.addOnAttachStateChangeListener(DetachRunnableListener(recyclerView, listTask, 5))
                        recyclerView.post(listTask)
                    }
                }
            }
            3 -> {
                // Open target details
                val targetModel = value as TargetModel
                // Fed by primaryClickState. Unlike kinds 6–8, this call is not wrapped in
                // runCatching, so a navigation exception reaches the collecting coroutine.
                FragmentNavigator.navigate(fragment, TargetsToTalreLorDirection(targetModel))
            }
            4 -> {
                // Target context menu
                val (contextView, detailsView) = value as Pair<*, *>
                val menuView = contextView as View
                val targetModel = detailsView as TargetModel
                // A request is dropped while fragment.pendingRequest is non-null. This branch sets
                // it to the popup it shows.
                if (fragment.pendingRequest == null) {
                    val context = fragment.requireContext()
                    val popup = PopupMenu(ContextThemeWrapper(context, BaseR.style.PopupMenu), menuView, 0)
                    val menuInflater = popup.menu
                    // Every item gets item id 0, whether added by resource or with Menu.NONE. This
                    // is why TargetMenuItemListener receives the MenuItem objects themselves to
                    // tell the items apart.
                    val openTargetLink = menuInflater.add(TargetsR.string.open_target_vk_user_link)
                    val copyTargetLink = menuInflater.add(TargetsR.string.copy_target_vk_user_link)
                    val actionState = targetModel.actionSubscriptionState
                    val groupState = targetModel.groupSubscriptionState
                    val friendState = targetModel.friendSubscriptionState

                    // For each subscription, exactly one of its disable and enable items exists
                    // and the other is null. For example, action on and friend off give "disable
                    // action" and "enable friend". The menu order is: the two link items, action,
                    // friend, group, then delete.
                    val actionDisableItem = if (actionState.enabled) {
                        menuInflater.add(0, 0, 0, fragment.getString(TargetsR.string.subscription_disable_template, fragment.getString(BaseR.string.subscription_action)))
                    } else null

                    val actionEnableItem = if (!targetModel.actionSubscriptionState.enabled) {
                        menuInflater.add(0, 0, 0, fragment.getString(TargetsR.string.subscription_enable_template, fragment.getString(BaseR.string.subscription_action)))
                    } else null

                    val friendDisableItem = if (friendState.enabled) {
                        menuInflater.add(0, 0, 0, fragment.getString(TargetsR.string.subscription_disable_template, fragment.getString(BaseR.string.subscription_friend)))
                    } else null

                    val friendEnableItem = if (!friendState.enabled) {
                        menuInflater.add(0, 0, 0, fragment.getString(TargetsR.string.subscription_enable_template, fragment.getString(BaseR.string.subscription_friend)))
                    } else null

                    val groupDisableItem = if (groupState.enabled) {
                        menuInflater.add(0, 0, 0, fragment.getString(TargetsR.string.subscription_disable_template, fragment.getString(BaseR.string.subscription_group)))
                    } else null

                    val groupEnableItem = if (!groupState.enabled) {
                        menuInflater.add(0, 0, 0, fragment.getString(TargetsR.string.subscription_enable_template, fragment.getString(BaseR.string.subscription_group)))
                    } else null

                    val deleteItem = menuInflater.add(0, 0, 0, fragment.getString(BaseR.string.delete))

                    val listener = TargetMenuItemListener(
                        openTargetLink,
                        fragment,
                        targetModel,
                        copyTargetLink,
                        actionDisableItem,
                        actionEnableItem,
                        friendDisableItem,
                        friendEnableItem,
                        groupDisableItem,
                        groupEnableItem,
                        deleteItem
                    )
                    // The lambda returns true for every click, marking it handled whatever the
                    // listener does.
                    popup.setOnMenuItemClickListener { listener.onMenuItemClick(it); true }
                    popup.setOnDismissListener(TargetsFragmentCallbacks(fragment))
                    popup.show()
                    // The popup is stored only after show, so the guard above blocks a second
                    // popup for any later request.
                    fragment.pendingRequest = popup
                }
            }
            // Fed by tertiaryClickState. Navigation happens only when the action subscription is
            // enabled. Otherwise, the fragment is asked to offer enabling SubscriptionModel.ACTION
            // for this target.
            5 -> {
                // Collector 5: action history
                val model = value as TargetModel
                if (model.actionSubscriptionState.enabled) {
                    FragmentNavigator.navigate(fragment, TargetsToActionHistoryDirection(model))
                } else {
                    fragment.showEnableSubscriptionDialog(SubscriptionModel.ACTION, model)
                }
            }
            // Fed by quaternaryClickState through TargetsSaveCollector. Inside runCatching, any
            // navigation exception is caught and the Result is dropped.
            6 -> {
                // Collector 6: friend history
                val model = value as TargetModel
                if (model.friendSubscriptionState.enabled) {
                    runCatching {
                        FragmentNavigator.navigate(fragment, TargetsToSolroToDirection(model))
                    }
                } else {
                    fragment.showEnableSubscriptionDialog(SubscriptionModel.FRIEND, model)
                }
            }
            // Same pattern as kind 6, keyed on the group subscription and SubscriptionModel.GROUP.
            7 -> {
                // Collector 7: group history
                val model = value as TargetModel
                if (model.groupSubscriptionState.enabled) {
                    runCatching {
                        FragmentNavigator.navigate(fragment, TargetsToGroupHistoryDirection(model))
                    }
                } else {
                    fragment.showEnableSubscriptionDialog(SubscriptionModel.GROUP, model)
                }
            }
            // This kind makes no subscription check and always opens target settings with the
            // HISTORY type, wrapped in runCatching.
            8 -> {
                // Collector 8: history settings of the target
                val model = value as TargetModel
                runCatching {
                    FragmentNavigator.navigate(fragment, TargetsToTargetSettingsDirection(TargetSettingTypeModel.HISTORY, model))
                }
            }
            // This produces the same dialog as kind 1, and the cast value is likewise unused.
            9 -> {
                // Prompt to enable any subscription
                val subscription = value as TargetModel
                fragment.showMessageDialog(
                    fragment.getString(TargetsR.string.dialiog_enable_any_subscription_title),
                    fragment.getString(TargetsR.string.dialiog_enable_any_subscription_message),
                    fragment.getString(BaseR.string.its_clear)
                )
            }
            else -> {
                // Default: notification settings of the target
                val model = value as TargetModel
                // Same destination as kind 8 but with the NOTIFICATION type, and without
                // runCatching.
                val details = TargetsToTargetSettingsDirection(TargetSettingTypeModel.NOTIFICATION, model)
                FragmentNavigator.navigate(fragment, details)
            }
        }
    }
}

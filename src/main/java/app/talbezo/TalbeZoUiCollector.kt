/*
 * Turns view-model output into changes on the advertising dialog fragment. States switch the
 * loading and expired frames. On success, a state diffs its item list against the adapter's
 * current items, applies the result and posts a task on the recycler view. Messages show a
 * bottom-sheet message, start loading a rewarded ad for the chosen advertising type, or dismiss
 * the dialog. The fragment's binding must exist whenever a state arrives.
 */
package app.talbezo

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.adapter.Item
import app.ads.RewardedAdLoadCallback
import app.collect.AdvertisingTypeSelectedAction
import app.collect.Dismissed
import app.collect.MessageEvent
import app.collect.StaticCancellableMessage
import app.concurrent.TaskRunner
import app.dialog.BaseBottomSheetFragment
import app.diff.isSatisfied
import ui.binding.BaseViewBindingItem
import app.list.drainActions
import app.history.DetachRunnableListener
import balance.advertising.GarvaToState
import balance.advertising.LoadingState
import balance.advertising.RewardedAdErrorState
import balance.advertising.RewardedAdSuccessState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.base.R.string
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import obnovex.FunctionDiffCallback
import kotlinx.coroutines.flow.FlowCollector
import ru.soldeto.viewpostsmart.R as ViewPostR

/**
 * kind 0 renders GarvaToState values. Any other kind handles one-off messages and
 * actions. A value of another type throws ClassCastException.
 */
internal class TalbeZoUiCollector(
    private val fragment: GarvaToAdvertisingDialogFragment,
    private val kind: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val state = value as GarvaToState
                // The !! throws NullPointerException if a state arrives while the fragment has no
                // binding.
                val binding = fragment.binding!!
                val placeholder = fragment.placeholderState
                // Loading shows the loading frame and hides the expired one; error, below, does
                // the reverse.
                if (state is LoadingState) {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.expired.visibility = View.GONE
                    placeholder.value.drainActions()
                } else if (state is RewardedAdSuccessState) {
                    binding.loadingView.visibility = View.GONE
                    binding.expired.visibility = View.GONE
                    val list = state.itemList
                    val binding1 = fragment.binding!!
                    val viewmodel = fragment.viewModel
                    val adapter = placeholder.value
                    val oldlist: MutableList<Item> = mutableListOf()

                    // Only BaseViewBindingItem entries go into the old list. Other adapter items
                    // are left out of the diff, so old positions in the diff result count only the
                    // kept items.
                    for (index in 0 until adapter.itemCount) {
                        val item = adapter.getItem(index)
                        if (item is BaseViewBindingItem) {
                            oldlist.add(item)
                        }
                    }
                    // Item identity and content equality are left to the view model's itemsMatch
                    // and contentsMatch, which DiffUtil calls on pairs of old and new items.
                    val diff = FunctionDiffCallback(
                        oldList = oldlist.toList(),
                        newList = list,
                        onItemsMatching = { old: Item, new: Item ->
                            viewmodel.itemsMatch(old, new)
                        },
                        onContentsMatching = { old, new ->
                            viewmodel.contentsMatch(old, new)
                        }
                    )
                    // calculateDiff runs on the collecting coroutine's thread and, in this
                    // overload, also detects moves.
                    val result = DiffUtil.calculateDiff(diff)
                    // The new list is applied and the task scheduled only when isSatisfied holds
                    // for the result; otherwise this state leaves the list unchanged.
                    if (result.isSatisfied()) {
                        placeholder.value.updateGroups(list, result)
                        val view = binding1.recyclerView
                        // A task stored under this tag by an earlier state is taken off the view's
                        // queue first, so successive states don't leave earlier posted tasks
                        // pending.
                        view.getTag(ViewPostR.id.VIEW_POST_SMART_RUNNABLE)?.let {
                            runnable ->
                            view.removeCallbacks(runnable as Runnable)
                        }
                        val runnable = TaskRunner(22, view, binding1)
                        view.setTag(ViewPostR.id.VIEW_POST_SMART_RUNNABLE, runnable)
                        view.addOnAttachStateChangeListener(
                            DetachRunnableListener(view, runnable, 9)
                        )
                        view.post(runnable)
                    }
                } else if (state is RewardedAdErrorState) {
                    binding.loadingView.visibility = View.GONE
                    binding.expired.visibility = View.VISIBLE
                    placeholder.value.drainActions()
                }
            }
            else -> {
                // A value that is a StaticCancellableMessage but none of the three types below is
                // accepted and ignored.
                val item = value as StaticCancellableMessage
                if (item is MessageEvent) {
                    BaseBottomSheetFragment.showMessage(
                        fragment,
                        fragment.getString(string.app_name),
                        item.message,
                        fragment.getString(string.its_clear)
                    )
                } else if (item is AdvertisingTypeSelectedAction) {
                    // rewardedAdId must be non-null. Otherwise the !! at the request builder
                    // throws, after the earlier ad has already been released and a new loader
                    // made.
                    val id = item.rewardedAdId
                    fragment.releaseAd()
                    val loader = RewardedAdLoader(fragment.requireContext())
                    loader.loadAd(
                        AdRequest.Builder(id!!).build(),
                        RewardedAdLoadCallback(fragment, 13)
                    )
                    fragment.rewardedAdLoader = loader
                } else if (item is Dismissed) {
                    // Any Throwable from dismissing is recorded to Crashlytics and swallowed, so
                    // collection of later events keeps running.
                    try {
                        fragment.dismissAllowingStateLoss()
                    } catch (throwable: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(
                            throwable
                        )
                    }
                }
            }
        }
    }
}

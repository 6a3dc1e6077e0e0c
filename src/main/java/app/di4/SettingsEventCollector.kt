/*
 * Turns the settings fragment's flow emissions into screen updates and system actions, with one
 * class doing three jobs chosen by kind. Kind 0 renders SettingsEvent states into the binding and
 * the list group. Kind 1 carries out the action for a SystemNotificationSettingModel, and any
 * other kind shows message dialogs or navigates back. Each value is cast to the type its kind
 * expects, so pairing a kind with the wrong flow fails with a ClassCastException on the first
 * emission. Kind 0 also reads the fragment's binding with !!, so the binding must be set while it
 * collects.
 */
package app.di4

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import obnovex.FunctionDiffCallback
import app.dialogs.showMessageDialog
import app.history.platform.NotificationsUtils
import app.notifications.state.CloseSettingsScreen as BackNavigationMessage
import app.message.TrackingContext as MessageEvent
import app.message.StaticCancellableMessage
import app.notifications.state.SystemSettingsOpened
import app.packages.AppLauncher
import app.settings.items.SettingItem
import app.settings.ui.Content
import app.settings.ui.Error
import app.settings.ui.Loading
import app.settings.ui.SettingsDispatcher
import app.settings.ui.SettingsEvent
import app.util.DiffResultUtils
import app.history.DetachRunnableListener
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.ru.notifications.vk.base.R as BaseR
import com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingModel
import com.ru.notifications.vk.feature.notificationsettings.presentation.fragment.NotificationSettingsFragment
import kotlinx.coroutines.flow.FlowCollector as Collector
import ru.soldeto.viewpostsmart.R

internal class SettingsEventCollector(
    val fragment: NotificationSettingsFragment,
    val kind: Int,
) :
    Collector<Any?> {
    /**
     * Runs once per emitted value and touches views, so it must be collected on the main thread.
     */
    override suspend fun emit(value: Any?) {
        val fragment = fragment
        when (kind) {
            0 -> {
                val state = value as SettingsEvent
                val binding = fragment.binding!!
                when (state) {
                    is Content -> {
                        binding.loadingView.visibility = View.GONE
                        binding.expired.visibility = View.GONE
                        val newItems = state.items
                        val itemAdapter = fragment.viewModel
                        val group = fragment.groupLazy.value
                        // Only SettingItem entries are taken from the group, so any other item in
                        // it stays out of the old list the diff works on.
                        val currentItems = ArrayList<SettingItem>()
                        for (index in 0 until group.itemCount) {
                            val item = group.getItem(index)
                            if (item is SettingItem) {
                                currentItems.add(item)
                            }
                        }
                        val items = currentItems.toList()
                        // DiffUtil compares the old and new lists using two SettingsDispatcher
                        // predicates over the view model, built with kinds 1 and 2, as the
                        // callback's two comparison functions.
                        val diffResult =
                            DiffUtil.calculateDiff(
                                FunctionDiffCallback(
                                    items,
                                    newItems,
                                    SettingsDispatcher(itemAdapter, 1) as (Any, Any) -> Boolean,
                                    SettingsDispatcher(itemAdapter, 2) as (Any, Any) -> Boolean
                                )
                            )
                        // When DiffResultUtils.isSatisfied rejects the result, the group keeps its
                        // old items and no redraw is posted. The loading and expired views are
                        // hidden either way.
                        if (DiffResultUtils.isSatisfied(diffResult)) {
                            group.updateGroups(newItems, diffResult)
                            // Post to the list, replacing a runnable that is still pending on it
                            val view: View = binding.recyclerView
                            val tagId = R.id.VIEW_POST_SMART_RUNNABLE
                            // Cancelling the runnable stored under the tag keeps at most one
                            // redraw pending per view. Several Content states in a row leave
                            // only the last one to run.
                            if (view.getTag(tagId) != null) {
                                val tag = view.getTag(tagId)
                                view.removeCallbacks(tag as Runnable)
                            }
                            // The runnable refreshes item decorations on a later pass of the main
                            // loop, after this update. It then clears the tag so a later Content
                            // state does not try to cancel a runnable that already ran.
                            val runnable = Runnable { binding.recyclerView.invalidateItemDecorations(); view.setTag(tagId, null) }
                            view.setTag(tagId, runnable)
                            view.addOnAttachStateChangeListener(DetachRunnableListener(view, runnable, 4))
                            view.post(runnable)
                        }
                    }
                    is Loading -> {
                        binding.loadingView.visibility = View.VISIBLE
                        binding.expired.visibility = View.GONE
                        // Loading and Error both clear the group's pending actions through
                        // NotificationsUtils.drainActions; they differ only in which view is left
                        // visible.
                        NotificationsUtils.drainActions(fragment.groupLazy.value)
                    }
                    is Error -> {
                        binding.loadingView.visibility = View.GONE
                        // Error reuses the expired view as its error screen.
                        binding.expired.visibility = View.VISIBLE
                        NotificationsUtils.drainActions(fragment.groupLazy.value)
                    }
                }
            }
            1 -> {
                // Kind 1 picks the action by the ordinal of the setting's type. Ordinal 0 asks for
                // the notification permission, 1 tries launcher intents and then generic settings
                // screens, 2 requests a battery optimization exemption, and any other ordinal
                // throws. Reordering the enum's constants therefore changes which action runs.
                val state = value as SystemNotificationSettingModel
                // Dispatch on the position of the setting type in its enum
                when (state.type.ordinal) {
                    // Every intent in AppLauncher.packageNames is tried, then an explicit
                    // com.android.settings component. isActionSucceeded becomes true once any of
                    // them launches, and later failed launches do not reset it.
                    1 -> {
                        val context = fragment.requireContext()
                        var isActionSucceeded = false
                        try {
                            val it = (AppLauncher.packageNames.value as HashMap<*, *>).entries.iterator()
                            while (it.hasNext()) {
                                if (AppLauncher.launchIfResolvable(
                                        context,
                                        it.next().value as Intent
                                    )
                                ) {
                                    isActionSucceeded = true
                                }
                            }
                            val intent = Intent()
                            intent.component = android.content.ComponentName(
                                "com.android.settings",
                                "com.android.settings.action.BACKGROUND_OPTIMIZE"
                            )
                            if (AppLauncher.launchIfResolvable(context, intent)) {
                                isActionSucceeded = true
                            }
                        } catch (th: Throwable) {
                            // Any throw, even after a launch has succeeded, counts as failure, so
                            // the fallback screens below are opened as well.
                            isActionSucceeded = false
                        }
                        // With nothing launched, three generic screens are started in turn: main
                        // settings, the app list, then this app's details page. Each start has its
                        // own try, so a missing activity skips only that screen, and when all of
                        // them resolve, all three are started.
                        if (!isActionSucceeded) {
                            val context2 = fragment.requireContext()
                            try {
                                // NEW_TASK lets startActivity work from a non-activity context.
                                // EXCLUDE_FROM_RECENTS and NO_HISTORY keep the screen out of
                                // recents and off the back stack once the user leaves it.
                                context2.startActivity(
                                    Intent("android.settings.SETTINGS").addFlags(
                                        android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                                    ).addFlags(
                                        android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    ).addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY)
                                )
                            } catch (_: android.content.ActivityNotFoundException) {
                            }
                            try {
                                context2.startActivity(
                                    android.content.Intent(
                                        "android.settings.MANAGE_APPLICATIONS_SETTINGS"
                                    ).addFlags(
                                        android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                                    ).addFlags(
                                        android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    ).addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY)
                                )
                            } catch (_: android.content.ActivityNotFoundException) {
                            }
                            try {
                                context2.startActivity(
                                    android.content.Intent(
                                        "android.settings.APPLICATION_DETAILS_SETTINGS"
                                    ).setData(
                                        android.net.Uri.fromParts(
                                            "package",
                                            context2.packageName,
                                            null
                                        )
                                    ).addCategory(
                                        android.content.Intent.CATEGORY_DEFAULT
                                    ).addFlags(
                                        android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                                    ).addFlags(
                                        android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    ).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                )
                            } catch (_: android.content.ActivityNotFoundException) {
                            }
                        }
                        // SystemSettingsOpened is sent after ordinal 1 whatever the outcome, even
                        // when every launch failed.
                        fragment.viewModel.settingsRepository.sendEvent(SystemSettingsOpened)
                    }
                    0 -> {
                        // POST_NOTIFICATIONS is a runtime permission only from Android 13
                        // (TIRAMISU), so on older versions this branch does nothing. An accepted
                        // result goes to PermissionResultCallback kind 0, which reports
                        // PermissionGranted; a declined one goes to kind 1, which opens settings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Ask for the notification permission; the accepted and the declined
                            // result each get their own callback
                            fragment.askPermission("android.permission.POST_NOTIFICATIONS", acceptedBlock = PermissionResultCallback(fragment, 0))
                                .onDeclined(PermissionResultCallback(fragment, 1))
                        }
                    }
                    2 -> {
                        val context = fragment.requireContext()
                        val pm = fragment.powerManagerLazy.value
                        // Ordinal 2 does nothing when the app already ignores battery
                        // optimizations; otherwise it asks directly for an exemption for this
                        // package.
                        if (!pm.isIgnoringBatteryOptimizations(context.packageName)) {
                            try {
                                context.startActivity(Intent().apply {
                                    action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
                                    data =
                                        android.net.Uri.parse("package:" + context.packageName)
                                })
                            } catch (_: android.content.ActivityNotFoundException) {
                                // If no activity handles the direct request, the general battery
                                // optimization list opens instead. If that is missing too, nothing
                                // happens.
                                try {
                                    val intent =
                                        Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS").addFlags(
                                            android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                                        ).addFlags(
                                            android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                        ).addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY)
                                    context.startActivity(intent)
                                } catch (_: ActivityNotFoundException) {
                                }
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any other kind handles one-off messages. A StaticCancellableMessage shows a
                // dialog titled with the app name and a single its_clear button, a
                // BackNavigationMessage presses Back on the activity, and other MessageEvent
                // values are ignored.
                val event = value as MessageEvent
                when (event) {
                    is StaticCancellableMessage -> {
                        fragment.showMessageDialog(
                            fragment.getString(BaseR.string.app_name),
                            event.message,
                            fragment.getString(BaseR.string.its_clear)
                        )
                    }
                    is BackNavigationMessage -> {
                        fragment.requireActivity().onBackPressed()
                    }
                }
            }
        }
    }
}

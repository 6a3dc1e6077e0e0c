package app.di4

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import app.concurrent.TaskRunner
import app.concurrent.FragmentTransactionTask
import obnovex.FunctionDiffCallback
import app.dialogs.showMessageDialog
import app.history.platform.NotificationsUtils
import app.message.BackNavigationMessage
import app.message.MessageEvent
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
import com.ru.notifications.vk.base.R as BaseR
import com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingModel
import com.ru.notifications.vk.feature.notificationsettings.presentation.fragment.NotificationSettingsFragment
import kotlinx.coroutines.flow.FlowCollector as Collector
import ru.soldeto.viewpostsmart.R
import java.lang.ref.WeakReference

/**
 * One collector for three streams, picked by kind: 0 screen states, 1 tapped system-setting
 * models, any other kind message events. A value of another type than the branch expects throws
 * ClassCastException.
 */
class SettingsEventCollector(
    val fragment: NotificationSettingsFragment,
    val kind: Int,
) :
    Collector<Any?> {
    override suspend fun emit(value: Any?) {
        val fragment = fragment
        when (kind) {
            0 -> {
                val state = value as SettingsEvent
                // Emits must only arrive while the view exists. With a null binding this throws.
                val binding = fragment.binding!!
                when (state) {
                    is Content -> {
                        binding.loadingView.visibility = View.GONE
                        binding.expired.visibility = View.GONE
                        val newItems = state.items
                        val itemAdapter = fragment.viewModel
                        val group = fragment.groupLazy.value
                        // Only SettingItem entries of the group take part in the diff. Other items
                        // in the group are skipped.
                        val currentItems = ArrayList<SettingItem>()
                        for (index in 0 until group.b()) {
                            val item = group.getItem(index)
                            if (item is SettingItem) {
                                currentItems.add(item)
                            }
                        }
                        // toList copies, so the old list stays fixed while the diff runs.
                        val items = currentItems.toList()
                        val diffResult =
                            DiffUtil.calculateDiff(
                                FunctionDiffCallback(
                                    items,
                                    newItems,
                                    SettingsDispatcher(itemAdapter, 1),
                                    SettingsDispatcher(itemAdapter, 2)
                                )
                            )
                        // When isSatisfied returns false, this Content state changes neither the
                        // group nor the list.
                        if (DiffResultUtils.isSatisfied(diffResult)) {
                            group.r(newItems, diffResult)
                            // Post to the list, replacing a runnable that is still pending on it
                            val view: View = binding.recyclerView
                            val tagId = R.id.VIEW_POST_SMART_RUNNABLE
                            // Cancelling the runnable stored under the tag keeps at most one
                            // TaskRunner pending per view. Several Content states in a row leave
                            // only the last one to run.
                            if (view.getTag(tagId) != null) {
                                val tag = view.getTag(tagId)
                                view.removeCallbacks(tag as Runnable)
                            }
                            val runnable = TaskRunner(15, view, binding)
                            // Stored before posting, so the next Content state can find and cancel
                            // it.
                            view.setTag(tagId, runnable)
                            view.addOnAttachStateChangeListener(DetachRunnableListener(view, runnable, 4))
                            view.post(runnable)
                        }
                    }
                    is Loading -> {
                        // Loading and Error differ only in which overlay is shown. Both hand the
                        // group to drainActions.
                        binding.loadingView.visibility = View.VISIBLE
                        binding.expired.visibility = View.GONE
                        NotificationsUtils.drainActions(fragment.groupLazy.value)
                    }
                    is Error -> {
                        binding.loadingView.visibility = View.GONE
                        binding.expired.visibility = View.VISIBLE
                        NotificationsUtils.drainActions(fragment.groupLazy.value)
                    }
                }
            }
            1 -> {
                val state = value as SystemNotificationSettingModel
                // Dispatch on the position of the setting type in its enum
                when (state.type.ordinal) {
                    1 -> {
                        val context = fragment.requireContext()
                        var isActionSucceeded = false
                        try {
                            // Each known launcher entry is tried. Any one that starts counts as
                            // success.
                            val it = AppLauncher.packageNames.value.entries.iterator()
                            while (it.hasNext()) {
                                if (AppLauncher.launchIfResolvable(
                                        context,
                                        it.next().value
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
                            // Any exception while launching counts as failure, so the generic
                            // settings screens below are tried instead.
                            isActionSucceeded = false
                        }
                        if (!isActionSucceeded) {
                            val context2 = fragment.requireContext()
                            // Each screen is started on its own. A missing activity is skipped
                            // through ActivityNotFoundException without stopping the others.
                            try {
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
                        // Reported whether or not any screen actually opened.
                        fragment.viewModel.settingsRepository.onEvent(SystemSettingsOpened)
                    }
                    0 -> {
                        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older
                        // versions this branch does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Ask for the notification permission through the permission fragment;
                            // the accepted and the declined result each get their own callback
                            val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
                            val onAccepted = PermissionResultCallback(fragment, 0)
                            val request = pb.a_2(fragment.activity)
                            val requested: ArrayList<String> = request.a
                            requested.clear()
                            requested.addAll(java.util.Arrays.asList(*emptyArray<String>()))
                            requested.clear()
                            requested.addAll(permissions.toList())
                            (request.d as ArrayList<Any>).add(x8.b_2(onAccepted, 0))
                            val listener = request.h as uw.c_2
                            val activity = (request.b as WeakReference<*>).get() as FragmentActivity?
                            if (activity != null && !activity.isFinishing) {
                                var permissionsToAsk: ArrayList<String> = requested
                                // Only reached when no permission was put in the list explicitly.
                                if (permissionsToAsk.isEmpty()) {
                                    // Nothing requested explicitly: take the manifest permissions not yet granted
                                    val packageManager = activity.packageManager
                                    var info: PackageInfo? = null
                                    // A missing package leaves info null, so the list stays empty.
                                    try {
                                        info = packageManager.getPackageInfo(
                                            activity.packageName,
                                            PackageManager.GET_PERMISSIONS
                                        )
                                    } catch (_: PackageManager.NameNotFoundException) {
                                    }
                                    permissionsToAsk = ArrayList()
                                    val requestedPermissions = info?.requestedPermissions
                                    val requestedFlags = info?.requestedPermissionsFlags
                                    if (requestedPermissions != null && requestedFlags != null) {
                                        var index = 0
                                        while (index < requestedPermissions.size) {
                                            val flags = requestedFlags[index]
                                            var group: String? = null
                                            try {
                                                group = packageManager.getPermissionInfo(
                                                    requestedPermissions[index],
                                                    0
                                                ).group
                                            } catch (_: PackageManager.NameNotFoundException) {
                                            }
                                            // Only permissions not yet granted and belonging to a
                                            // permission group are added. A failed info lookup
                                            // leaves group null and skips that permission.
                                            if (flags and PackageInfo.REQUESTED_PERMISSION_GRANTED == 0 && group != null) {
                                                permissionsToAsk.add(requestedPermissions[index])
                                            }
                                            index++
                                        }
                                    }
                                }
                                // The permission fragment is involved only when at least one
                                // listed permission is denied.
                                if (permissionsToAsk.any {
                                        e0.h.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED
                                    }
                                ) {
                                    // The fixed tag lets an already added permission fragment be
                                    // reused. Only its listener is replaced, so no second one is
                                    // added.
                                    val existing = activity.supportFragmentManager
                                        .findFragmentByTag("PERMISSION_FRAGMENT_WEEEEE") as v8.a_2?
                                    if (existing != null) {
                                        existing.c = listener
                                    } else {
                                        // The fragment reads its permission list from the
                                        // LIST_PERMISSIONS argument.
                                        val bundle = Bundle()
                                        bundle.putStringArrayList("LIST_PERMISSIONS", ArrayList(permissionsToAsk))
                                        val permissionFragment = v8.a_2()
                                        permissionFragment.arguments = bundle
                                        permissionFragment.c = listener
                                        // Fragment transactions must run on the main thread.
                                        activity.runOnUiThread(
                                            FragmentTransactionTask(activity, permissionFragment, false, 12)
                                        )
                                    }
                                } else {
                                    request.a(permissionsToAsk, null, null)
                                }
                            }
                            val onDeclined = PermissionResultCallback(fragment, 1)
                            (request.c as ArrayList<Any>).add(x8.a_2(onDeclined))
                        }
                    }
                    2 -> {
                        val context = fragment.requireContext()
                        val pm = fragment.powerManagerLazy.value
                        // Nothing is asked when the app already ignores battery optimizations.
                        if (!pm.isIgnoringBatteryOptimizations(context.packageName)) {
                            try {
                                // The per-app request dialog comes first. Without a handler, the
                                // general battery-optimization list is opened. If that is missing
                                // too, nothing happens.
                                context.startActivity(Intent().apply {
                                    action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
                                    data =
                                        android.net.Uri.parse("package:" + context.packageName)
                                })
                            } catch (_: android.content.ActivityNotFoundException) {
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
                val event = value as MessageEvent
                when (event) {
                    is StaticCancellableMessage -> {
                        // Title is the app name and the button is its_clear. The message comes
                        // from the event.
                        fragment.showMessageDialog(
                            fragment.getString(BaseR.string.app_name),
                            event.message,
                            fragment.getString(BaseR.string.its_clear)
                        )
                    }
                    is BackNavigationMessage -> {
                        // Leaves the screen the same way a system back press would.
                        fragment.requireActivity().onBackPressed()
                    }
                }
            }
        }
    }
}

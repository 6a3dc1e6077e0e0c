package app.history.platform

import androidx.recyclerview.widget.DiffUtil
import app.adapter.Group
import app.adapter.Item
import com.ru.notifications.vk.core.model.target.TargetLastSeenPlatformModel
import obnovex.FunctionDiffCallback
import com.ru.notifications.vk.shared.R

/**
 * Icons of the platform a target was last seen from (target rows and details).
 */
object NotificationsUtils {

    @JvmStatic
    fun getPlatformIcon(platform: TargetLastSeenPlatformModel): Int = when (platform) {
        TargetLastSeenPlatformModel.UNKNOWN -> R.drawable.ic_platform_unknown
        TargetLastSeenPlatformModel.WEB_MOBILE -> R.drawable.ic_platform_web_mobile
        TargetLastSeenPlatformModel.IPHONE -> R.drawable.ic_platform_iphone
        TargetLastSeenPlatformModel.IPAD -> R.drawable.ic_platform_ipad
        TargetLastSeenPlatformModel.ANDROID -> R.drawable.ic_platform_android
        TargetLastSeenPlatformModel.WINDOWS_PHONE -> R.drawable.ic_platform_windows_phone
        TargetLastSeenPlatformModel.WINDOWS -> R.drawable.ic_platform_windows
        TargetLastSeenPlatformModel.WEB -> R.drawable.ic_platform_web
        TargetLastSeenPlatformModel.INVISIBLE -> R.drawable.ic_platform_invisible
    }

    /**
     * Empties a list section: a loading or failed screen lists no rows.
     */
    @JvmStatic
    fun drainActions(group: Group) {
        val rows = (0 until group.itemCount).map { group.getItem(it) }
        group.updateGroups(emptyList<Item>(), DiffUtil.calculateDiff(FunctionDiffCallback(rows, emptyList<Any>(), { _, _ -> false }, { _, _ -> false })))
    }
}

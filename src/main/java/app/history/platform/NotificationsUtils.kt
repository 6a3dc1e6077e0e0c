package app.history.platform

import com.ru.notifications.vk.core.model.target.TargetLastSeenPlatformModel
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
}

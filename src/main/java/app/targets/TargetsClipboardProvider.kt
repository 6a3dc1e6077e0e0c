package app.targets

import android.content.ClipboardManager
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import org.koin.android.ext.android.getKoin

class TargetsClipboardProvider(
    private val fragment: TargetsFragment,
    private val id: Int
) : () -> Any {
    /**
     * Id 0 asks the fragment's Koin for a ClipboardManager. Every other id yields the fragment itself.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> fragment.getKoin().get<Any>(ClipboardManager::class, null, null)
            else -> fragment
        }
    }
}

package app.targets

import android.content.ClipboardManager
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import i00.l_2

class TargetsClipboardProvider(
    private val fragment: TargetsFragment,
    private val id: Int
) : () -> Any {
    /**
     * Id 0 asks l_2.m(fragment) for a ClipboardManager. Every other id yields the fragment itself.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> l_2.m(fragment).a(ClipboardManager::class, null, null)
            else -> fragment
        }
    }
}

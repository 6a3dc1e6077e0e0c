package app.friend

import android.content.ClipboardManager
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment
import org.koin.android.ext.android.getKoin

class SolroToClipboardProvider(
    val fragment: SolroToFragment,
    // 0 resolves the clipboard manager, any other value returns the fragment itself
    val mode: Int
) : () -> Any {
    /**
     * The return type is Any, so each caller must cast to the type its mode yields.
     */
    override fun invoke(): Any {
        return when (mode) {
            // Resolved from the fragment's scope with no qualifier and no parameters.
            0 -> fragment.getKoin().get<ClipboardManager>(ClipboardManager::class, null, null)
            else -> fragment
        }
    }
}

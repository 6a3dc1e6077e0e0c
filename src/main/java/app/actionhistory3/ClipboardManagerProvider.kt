package app.actionhistory3

import android.content.ClipboardManager
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment
import injection.scopeOf

// Index 0 resolves the injected clipboard manager; any other index yields the fragment itself.
class ClipboardManagerProvider(
    private val fragment: ActionHistoryFragment,
    private val index: Int,
) : () -> Any? {

    /**
     * Each call resolves again from the fragment's scope; nothing is cached here.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> scopeOf(fragment).get(ClipboardManager::class, null, null)
            else -> fragment
        }
    }
}

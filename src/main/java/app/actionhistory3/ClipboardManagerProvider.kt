package app.actionhistory3

import android.content.ClipboardManager
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment
import org.koin.android.ext.android.getKoin

// Index 0 resolves the injected clipboard manager; any other index yields the fragment itself.
class ClipboardManagerProvider(
    private val fragment: ActionHistoryFragment,
    private val index: Int,
) : () -> Any? {

    /**
     * Each call resolves again from the fragment's Koin; nothing is cached here.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.getKoin().get<Any?>(ClipboardManager::class, null, null)
            else -> fragment
        }
    }
}

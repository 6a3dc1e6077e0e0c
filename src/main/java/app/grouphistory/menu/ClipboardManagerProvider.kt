/*
 * Supplies one of two values. Kind 0 gives the ClipboardManager from the fragment's Koin
 * container, and any other kind gives the fragment itself.
 */
package app.grouphistory.menu

import android.content.ClipboardManager
import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment
import org.koin.android.ext.android.getKoin

class ClipboardManagerProvider(
    private val fragment: GroupHistoryFragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.getKoin().get<ClipboardManager>(ClipboardManager::class, null, null)
        else -> fragment
    }
}

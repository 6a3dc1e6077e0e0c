/*
 * Base list item that stores its view type, full-width flag and payload. Subclasses must create
 * their ViewBinding, and binding defaults to doing nothing.
 */
package ui.binding

import app.adapter.SingleItem
import android.view.View
import app.common.view.AppUtils
import androidx.viewbinding.ViewBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

abstract class BaseViewBindingItem(
    val viewType: Int,
    val isFullWidth: Boolean = false,
    isForceInitWidth: Boolean = false,
    val payload: Any? = null
) : SingleItem(), KoinComponent {

    /**
     * Being final means every subclass resolves Koin dependencies through the app-wide instance
     * from `AppUtils`.
     */
    final override fun getKoin(): Koin {
        return AppUtils.getKoinApp()
    }

    abstract fun createViewBinding(view: View): ViewBinding
    open fun bindViewBinding(viewBinding: ViewBinding, position: Int) {}
}

package ui.binding

import app.adapter.SingleItem
import android.view.View
import app.common.view.AppUtils
import org.koin.core.Koin as f4_2

abstract class BaseViewBindingItem(
    val viewType: Int,
    val isFullWidth: Boolean = false,
    isForceInitWidth: Boolean = false,
    val payload: Any? = null
) : SingleItem(), d10.a_2, eg.a_2 {

    /**
     * Final, so every item returns the instance from AppUtils.getKoinApp() and subclasses cannot
     * replace it.
     */
    final override fun a(): f4_2 {
        return AppUtils.getKoinApp()
    }

    abstract fun createViewBinding(view: View): r4.a_2
    open fun bindViewBinding(viewBinding: r4.a_2, position: Int) {}
}

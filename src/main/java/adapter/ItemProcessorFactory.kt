package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.BaseViewBindingItem

/**
 * Makes and binds an ItemAdapter's rows: a row's view is inflated from its item's layout (the item's
 * view type), and the item binds the view binding it makes of that view.
 */
class ItemProcessorFactory {

    fun createView(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(parent.context).inflate(viewType, parent, false)

    fun bind(item: BaseViewBindingItem, view: View, position: Int) {
        item.bindViewBinding(item.createViewBinding(view), position)
    }
}

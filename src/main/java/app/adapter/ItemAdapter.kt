package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemProcessorFactory
import ui.binding.BaseViewBindingItem

/**
 * List adapter of the screens: each row is an item of the submitted list, shown in its own layout and
 * bound by the item itself through the [factory] (an ItemProcessorFactory; a plain one when none is
 * given). A screen that listens for taps gets the tapped row's item in [onItemClick], or the tapped
 * item and view in its [clickHandler]. A row that is no item shows its toString() as a line of text.
 */
open class ItemAdapter(val factory: Any? = null) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private val processor = factory as? ItemProcessorFactory ?: ItemProcessorFactory()

    var items: List<Any?> = emptyList()
        private set

    var onItemClick: ((Any) -> Unit)? = null

    var clickHandler: ItemClickListener? = null

    /** Shows [group]'s items, again after each change the group reports. */
    fun add(group: Group) {
        group.registerObserver(object : GroupDataObserver {
            fun show() = submitList(List(group.itemCount) { group.getItem(it) })
            override fun onItemRangeChanged(group: Item, positionStart: Int, count: Int, payload: Any?) = show()
            override fun onItemRangeInserted(group: Group, positionStart: Int, count: Int) = show()
            override fun onItemRangeRemoved(group: Group, positionStart: Int, count: Int) = show()
            override fun onItemRangeMoved(group: Item, fromPosition: Int, toPosition: Int) = show()
        })
    }

    fun submitList(newItems: List<Any?>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): Any? = items[position]

    override fun getItemViewType(position: Int): Int = (items[position] as? BaseViewBindingItem)?.viewType ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType != 0) return ViewHolder(processor.createView(parent, viewType))
        val view = TextView(parent.context)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position] ?: return
        if (item is BaseViewBindingItem) processor.bind(item, holder.itemView, position)
        else (holder.itemView as TextView).text = item.toString()
        if (onItemClick != null) holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
        val listener = clickHandler
        if (listener != null && item is SingleItem) holder.itemView.setOnClickListener { listener.onItemClick(item, it) }
    }
}

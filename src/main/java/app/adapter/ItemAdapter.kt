package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemProcessorFactory
import ui.binding.BaseViewBindingItem

/**
 * List adapter of the screens: shows each model of the submitted list as one row, whose text the
 * [factory] gives (an ItemProcessorFactory; a plain one when none is given), and hands a tapped row's model
 * (or a BaseViewBindingItem row's item) to [onItemClick].
 */
open class ItemAdapter(val factory: Any? = null) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView, view: View = textView) : RecyclerView.ViewHolder(view)

    var items: List<Any?> = emptyList()
        private set

    var onItemClick: ((Any) -> Unit)? = null

    fun submitList(newItems: List<Any?>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): Any? = items[position]

    // A BaseViewBindingItem row shows its own layout (its viewType) and binds itself.
    override fun getItemViewType(position: Int): Int = (items[position] as? BaseViewBindingItem)?.viewType ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType != 0) {
            return ViewHolder(TextView(parent.context), LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        }
        val view = TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (item is BaseViewBindingItem) {
            item.bindViewBinding(item.createViewBinding(holder.itemView), position)
            // A screen that listens for taps gets the tapped item itself.
            if (onItemClick != null) holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
            return
        }
        holder.textView.text = ((factory as? ItemProcessorFactory) ?: ItemProcessorFactory()).text(item).ifEmpty { item?.toString().orEmpty() }
        holder.textView.setOnClickListener {
            if (item != null) onItemClick?.invoke(item)
        }
    }
}

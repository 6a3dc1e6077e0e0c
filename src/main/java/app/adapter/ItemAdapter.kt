package app.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemProcessorFactory

/**
 * List adapter of the screens: shows each model of the submitted list as one row, whose text the
 * [factory] gives (when it is an ItemProcessorFactory), and hands a tapped row's model to
 * [onItemClick].
 */
open class ItemAdapter(val factory: Any? = null) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    var items: List<Any?> = emptyList()
        private set

    var onItemClick: ((Any) -> Unit)? = null

    fun submitList(newItems: List<Any?>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): Any? = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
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
        holder.textView.text = (factory as? ItemProcessorFactory)?.text(item) ?: item?.toString().orEmpty()
        holder.textView.setOnClickListener {
            if (item != null) onItemClick?.invoke(item)
        }
    }
}

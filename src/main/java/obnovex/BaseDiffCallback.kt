/*
 * Adapts two item lists to DiffUtil.Callback. Sizes come straight from the lists, and each
 * per-position question looks up both items and hands them to an abstract hook, so subclasses
 * compare items without handling indices. DiffUtil asks about contents only for pairs whose items
 * match. It asks for a change payload only when the items match but the contents differ.
 */
package obnovex

import androidx.recyclerview.widget.DiffUtil

/**
 * Both lists are held by reference, so changing them while a diff runs shifts the positions
 * DiffUtil asks about.
 */
internal abstract class BaseDiffCallback(
        val oldList: List<*>,
        val newList: List<*>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return itemsMatch(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return contentsMatch(oldItem, newItem)
    }

    /**
     * A null result means the change is reported without a payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return computePayload(oldItem, newItem)
    }

    abstract fun itemsMatch(oldItem: Any?, newItem: Any?): Boolean
    abstract fun contentsMatch(oldItem: Any?, newItem: Any?): Boolean

    abstract fun computePayload(oldItem: Any?, newItem: Any?): Any?
}

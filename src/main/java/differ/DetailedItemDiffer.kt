package differ

import androidx.recyclerview.widget.DiffUtil

/**
 * Item callback of the list adapters. Besides the DiffUtil pair it compares nullable nested
 * models: two nulls are equal, a null and a model are not, two models go to areContentsTheSame.
 */
abstract class DetailedItemDiffer<T : Any> : DiffUtil.ItemCallback<T>() {

    fun compareContents(old: T?, new: T?): Boolean {
        if (old == null || new == null) return old == null && new == null
        return areContentsTheSame(old, new)
    }

    fun checkContents(oldItem: T?, newItem: T?): Boolean = compareContents(oldItem, newItem)

    /** Whether a shown (cached) row's model still shows as [new]: the same content. */
    fun isCacheItemSame(old: T, new: T): Boolean = areContentsTheSame(old, new)
}

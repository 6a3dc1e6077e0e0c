/*
 * Diffs lists of BaseViewBindingItem rows by their payload objects, using two caller-supplied
 * functions. Both checks first require the two payloads to have exactly the same runtime class, so
 * rows with different payload types never match. They then defer to itemsCallback or
 * contentsCallback. computePayload reuses the content check and returns the new payload only when
 * the contents differ.
 */
package obnovex

import ui.binding.BaseViewBindingItem

internal class FunctionDiffCallback(
        oldList: List<*>,
        newItemList: List<*>,
        val itemsCallback: (Any, Any) -> Boolean,
        val contentsCallback: (Any, Any) -> Boolean
) : BaseDiffCallback(oldList, newItemList) {
    override fun contentsMatch(oldItem: Any?, newItem: Any?): Boolean {
        // A row of any other type throws ClassCastException here.
        val oldItemCast = oldItem as BaseViewBindingItem
        val newItemCast = newItem as BaseViewBindingItem

        return isContentSame(oldItemCast, newItemCast)
    }

    override fun itemsMatch(oldItem: Any?, newItem: Any?): Boolean {
        val oldItemCast = oldItem as BaseViewBindingItem
        val newItemCast = newItem as BaseViewBindingItem

        // A row with a null payload throws NullPointerException here.
        val oldPayload = oldItemCast.payload!!
        val newPayload = newItemCast.payload!!

        // This is an exact class comparison, so a subclass payload and its parent-class payload do
        // not match.
        if (oldPayload::class.java != newPayload::class.java) {
            return false
        }

        return itemsCallback(oldPayload, newPayload)
    }

    override fun computePayload(oldItem: Any?, newItem: Any?): Any? {
        val oldItemCast = oldItem as BaseViewBindingItem
        val newItemCast = newItem as BaseViewBindingItem

        val payload = newItemCast.payload

        // Returns null when the contents match; otherwise the new row's payload becomes the change
        // payload.
        return if (isContentSame(oldItemCast, newItemCast)) null else payload
    }

    fun isContentSame(
            oldItem: BaseViewBindingItem,
            newItem: BaseViewBindingItem
    ): Boolean {
        val oldEntity = oldItem.payload!!
        val newEntity = newItem.payload!!

        if (oldEntity::class.java != newEntity::class.java) {
            return false
        }

        return contentsCallback(oldEntity, newEntity)
    }
}

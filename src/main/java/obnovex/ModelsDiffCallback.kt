/*
 * Diffs lists of adapter rows by passing their payloads to a DetailedItemDiffer. Identity goes
 * through areItemsTheSame and contents through compareContents. computePayload reruns
 * compareContents to choose between null and the new payload.
 */
package obnovex

import ui.binding.BaseViewBindingItem as AdapterItem
import differ.DetailedItemDiffer

internal class ModelsDiffCallback(
        val modelsComparator: DetailedItemDiffer<Any>,
        oldList: List<*>,
        newItemList: List<*>
) : BaseDiffCallback(oldList, newItemList) {
    /**
     * The casts rely on both lists holding AdapterItem; another row throws ClassCastException.
     * Comparison is done on their payloads.
     */
    override fun contentsMatch(oldItem: Any?, newItem: Any?): Boolean {
        val oldModel = (oldItem as AdapterItem).payload
        val newModel = (newItem as AdapterItem).payload

        return modelsComparator.compareContents(oldModel, newModel)
    }

    override fun itemsMatch(oldItem: Any?, newItem: Any?): Boolean {
        val oldModel = (oldItem as AdapterItem).payload
        val newModel = (newItem as AdapterItem).payload

        // The as Any casts throw if either payload is null, whereas the content checks pass nulls
        // on to the comparator.
        return modelsComparator.areItemsTheSame(oldModel as Any, newModel as Any)
    }

    override fun computePayload(oldItem: Any?, newItem: Any?): Any? {
        val oldModel = (oldItem as AdapterItem).payload
        val newModel = (newItem as AdapterItem).payload

        val payload = newModel

        // When compareContents reports a difference, the new row's payload is returned as the
        // change payload; otherwise the result is null.
        return if (modelsComparator.compareContents(oldModel, newModel)) null else payload
    }
}

package obnovex

import adapter.AdapterItem
import differ.DetailedItemDiffer

internal class ModelsDiffCallback(
        val modelsComparator: DetailedItemDiffer,
        oldList: List<AdapterItem>,
        newItemList: List<AdapterItem>
) : BaseDiffCallback(oldList, newItemList) {
    /**
     * The casts rely on both lists holding AdapterItem, which the constructor types enforce.
     * Comparison is done on their payloads.
     */
    override fun contentsMatch(oldItem: Any?, newItem: Any?): Boolean {
        val oldModel = (oldItem as AdapterItem).payload
        val newModel = (newItem as AdapterItem).payload

        return modelsComparator.contentsMatch(oldModel, newModel)
    }

    override fun itemsMatch(oldItem: Any?, newItem: Any?): Boolean {
        val oldModel = (oldItem as AdapterItem).payload
        val newModel = (newItem as AdapterItem).payload

        return modelsComparator.itemsMatch(oldModel, newModel)
    }

    override fun computePayload(oldItem: Any?, newItem: Any?): Any? {
        val oldModel = (oldItem as AdapterItem).payload
        val newModel = (newItem as AdapterItem).payload

        val payload = newModel

        // Null means there is no partial-update payload. Otherwise the new model itself is the
        // payload.
        return if (modelsComparator.contentsMatch(oldModel, newModel)) null else payload
    }
}

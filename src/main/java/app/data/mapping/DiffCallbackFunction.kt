/*
 * Acts as a two-argument Boolean predicate whose meaning depends on mode: 0 asks whether two
 * models are the same item, 1 asks whether their content matches, and any other value asks whether
 * a cached view-binding item is still valid for a new model. The checks use comparators held by
 * adapter.
 */
package app.data.mapping

import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.talrelor.TalreLorItemModel
import kotlin.jvm.functions.Function2
import notifications.talrelor.holder.TalreLorItemDelegate
import notifications.talrelor.holder.TargetItemDelegate
import ui.binding.BaseViewBindingItem

// mode 0: same item, mode 1: same content, otherwise: cached item against the new model
class DiffCallbackFunction(
    @JvmField val adapter: TargetViewModel,
    @JvmField val mode: Int
) : Function2<Any, Any, Boolean> {

    /**
     * Any mode other than 0 or 1, such as 2 or -1, takes the cache branch.
     */
    override fun invoke(oldModel: Any, newModel: Any): Boolean = when (mode) {
        0 -> if (oldModel is TargetModel) {
            // newModel must have the same type as oldModel, or this cast throws
            // ClassCastException.
            newModel as TargetModel
            oldModel.id == newModel.id
        } else if (oldModel is TalreLorItemModel) {
            newModel as TalreLorItemModel
            // Any two TalreLorItemModel values count as the same item, so they differ only through
            // the contentKey check in mode 1.
            true
        } else {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }
        1 -> if (oldModel is TargetModel) {
            newModel as TargetModel
            adapter.targetComparator.isContentSame(oldModel, newModel)
        } else if (oldModel is TalreLorItemModel) {
            newModel as TalreLorItemModel
            oldModel.contentKey() == newModel.contentKey()
        } else {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }
        else -> {
            // Here oldModel is a cached item, not a model, and only TargetItemDelegate and
            // TalreLorItemDelegate are handled.
            val cacheItem = oldModel as BaseViewBindingItem
            if (cacheItem is TargetItemDelegate) {
                adapter.targetComparator.isCacheValid(cacheItem.model, newModel as TargetModel)
            } else if (cacheItem is TalreLorItemDelegate) {
                adapter.detailedComparator.isCacheValid(cacheItem.model as TalreLorItemModel, newModel as TalreLorItemModel)
            } else {
                throw Throwable("ModelsComparator for ${cacheItem.model!!::class} not found!")
            }
        }
    }
}

package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.ru.notifications.vk.core.model.diffutil.TargetModelModelsComparator
import targets.ui.TargetItem

/**
 * The diff of the targets list: items are compared by their target models.
 */
class TargetsDiffCallback(
    private val comparator: TargetModelModelsComparator,
    private val oldList: List<TargetItem>,
    private val newList: List<*>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        comparator.areItemsTheSame(oldList[oldItemPosition].model, (newList[newItemPosition] as TargetItem).model)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        comparator.areContentsTheSame(oldList[oldItemPosition].model, (newList[newItemPosition] as TargetItem).model)
}

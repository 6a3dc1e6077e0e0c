package callbacks

import app.history.state.SetTargetSelected
import com.ru.notifications.vk.core.model.VeldaNixItemModel
import targets.filter.VeldaNixViewModel

/**
 * Switch callback of the filter rows (kind 4): a toggled row sends its target's selection to the
 * filter store.
 */
class ViewModelCallbacks(
    val viewModel: VeldaNixViewModel,
    val kind: Int
) : (VeldaNixItemModel, Boolean) -> Unit {
    override fun invoke(model: VeldaNixItemModel, selected: Boolean) {
        viewModel.repository.dispatch(SetTargetSelected(model.targetBriefModel.id, selected))
    }
}

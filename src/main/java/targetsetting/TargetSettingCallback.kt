/*
 * Serves the target-setting list as a two-argument callback whose behaviour is fixed by kind. Kind
 * 0 turns a switch change into a SetSetting action on the view model's store. The other kinds
 * answer diffing questions through the view model's TargetSettingModelModelsComparator. Only
 * TargetSettingModel rows are handled, and any other type ends in a thrown Throwable.
 */
package targetsetting

import ui.binding.BaseViewBindingItem
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel
import targetsettingitems.TargetSettingItem
import targetsettings.SetSetting

// kind 0 switches a setting, 1 compares items, 2 compares contents, any other value compares a cached item with a new model
internal class TargetSettingCallback(
    val viewModel: TargetSettingViewModel,
    val kind: Int
) : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? {
        when (kind) {
            0 -> {
                // p1 is the tapped setting model and p2 its new switch value, and the store
                // receives only the id and that value.
                viewModel.repository.dispatch(SetSetting(id = (p1 as SettingTargetSettingModel<*>).id, enabled = p2 as Boolean))
                // Returns Unit because a switch change gives the caller no answer.
                return Unit
            }
            1 -> {
                val model = p1
                return if (model is TargetSettingModel) {
                    viewModel.targetSettingComparator.areItemsTheSame(model, p2 as TargetSettingModel)
                } else throw Throwable("ModelsComparator for ${model::class} not found!")
            }
            2 -> {
                val model = p1
                return if (model is TargetSettingModel) {
                    viewModel.targetSettingComparator.areContentsTheSame(model, p2 as TargetSettingModel)
                } else throw Throwable("ModelsComparator for ${model::class} not found!")
            }
            else -> {
                // p1 is a built row whose payload holds the old model, and p2 is the new model it
                // is checked against.
                val item = p1 as BaseViewBindingItem
                return if (item is TargetSettingItem) {
                    viewModel.targetSettingComparator.areContentsTheSame(item.payload as TargetSettingModel, p2 as TargetSettingModel)
                } else {
                    throw Throwable("ModelsComparator for ${item.payload!!::class} not found!")
                }
            }
        }
    }
}

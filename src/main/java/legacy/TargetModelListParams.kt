/*
 * Wraps the target models to save; its text form is labelled Parameters.
 */
package legacy

import com.ru.notifications.vk.core.model.target.TargetBriefModel

data class TargetModelListParams(val modelList: List<TargetBriefModel>) {
    override fun toString(): String {
        return "Parameters(modelList=$modelList)"
    }
}

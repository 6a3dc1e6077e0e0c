/*
 * Filter action carrying a loaded TargetModel list; toString prints every model.
 */
package app.targets2

import com.ru.notifications.vk.core.model.target.TargetModel

data class ModelListLoadComplete(val modelList: List<TargetModel>) : TargetsFilterAction {

    override fun toString(): String {
        return "ModelListLoadComplete(modelList=$modelList)"
    }
}

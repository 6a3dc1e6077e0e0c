/*
 * Wraps the models that MapTargetsFlow converts and stores.
 */
package app.base

import com.ru.notifications.vk.core.model.target.TargetModel

data class TargetModelList(
    val modelList: List<TargetModel>
) {
    override fun toString(): String = "Parameters(modelList=$modelList)"
}

/*
 * Carries the target list that ModelListUseCase installs as data source.
 */
package app.base

import com.ru.notifications.vk.core.model.target.TargetModel

data class ModelListParameters(val modelList: List<TargetModel>) {

	override fun toString(): String = "Parameters(modelList=$modelList)"
}

/*
 * Carries the changed target ids that TargetIdsUpdateLambda passes to updateTargetIds.
 */
package app.base

import com.ru.notifications.vk.core.model.target.TargetIdUpdatedModel

data class TargetIdsParameters(val targetIdUpdatedList: List<TargetIdUpdatedModel>) {

	override fun toString(): String = "Parameters(targetIdUpdatedList=$targetIdUpdatedList)"
}

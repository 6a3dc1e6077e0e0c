package app.base

data class TargetIdsParameters(val targetIdUpdatedList: List<BaseTargetIdUpdate>) {

	/**
	 * toString uses the shared Parameters label, so it does not show which class printed it.
	 */
	override fun toString(): String = "Parameters(targetIdUpdatedList=$targetIdUpdatedList)"
}

/*
 * Target id input for GetTargetFlow; toString is labelled Parameters.
 */
package app.base

data class TargetIdQuery(
    val targetId: String
) {
    override fun toString(): String = "Parameters(targetId=$targetId)"
}

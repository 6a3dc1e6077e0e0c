/*
 * Target id input for LoadTargetFlow; toString is labelled Parameters.
 */
package app.base

data class TargetIdParams(
    val targetId: String
) {
    override fun toString(): String = "Parameters(targetId=$targetId)"
}

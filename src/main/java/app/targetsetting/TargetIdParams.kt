/*
 * Carries only the target id, and toString prints it under the name Parameters.
 */
package app.targetsetting

data class TargetIdParams(
    val targetId: String,
) {
    override fun toString(): String = "Parameters(targetId=$targetId)"
}

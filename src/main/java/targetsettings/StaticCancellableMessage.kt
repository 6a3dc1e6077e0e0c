/*
 * Intent carrying one message string, built on the TargetSettingsIntent class.
 */
package targetsettings

data class StaticCancellableMessage(val message: String): TargetSettingsIntent()

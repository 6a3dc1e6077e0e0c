/*
 * One target setting: an id, a subscription string and an enabled flag.
 */
package app.targetsettings

data class TargetSettingDatabaseModel(
    val id: String,
    val subscription: String,
    val enabled: Boolean,
)

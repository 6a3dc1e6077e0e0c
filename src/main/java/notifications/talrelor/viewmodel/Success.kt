/*
 * Loaded state: text, an optional code, and whether the action is enabled.
 */
package notifications.talrelor.viewmodel

data class Success(
    val text: String,
    val code: String?,
    val actionEnabled: Boolean,
) : TalreLorState

/*
 * A loaded AlertLoadingState: alert flag, nullable authorization state, models and refresh flag.
 */
package app.authorization.flow

data class Success(
    val notificationSettingsAlert: Boolean,
    val userAuthorizationState: Boolean?,
    val modelList: List<Any>,
    val isRefreshing: Boolean,
) : AlertLoadingState

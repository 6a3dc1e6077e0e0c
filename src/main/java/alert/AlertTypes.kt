package alert

import app.authorization.flow.LoadingState
import app.authorization.flow.NotificationSettingsAlertState
import app.authorization.flow.RefreshingState
import app.authorization.flow.Success
import app.authorization.flow.ViewState

/*
 * The profile store's states and actions under the names the reducer uses; the classes themselves
 * live with the store (app.authorization.flow.AuthorizationViewModel).
 */

typealias AlertAction = ViewState

typealias AlertSuccessState = Success

typealias AlertLoadAction = LoadingState

typealias AlertRefreshAction = RefreshingState

typealias NotificationSettingsAlertChangedAction = NotificationSettingsAlertState

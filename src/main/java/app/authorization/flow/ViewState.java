/*
 * Marker type placing view states under HistoryAction; LoadingState, RefreshingState and
 * NotificationSettingsAlertState implement it.
 */
package app.authorization.flow;

import app.store.HistoryAction;

public interface ViewState extends HistoryAction {
}

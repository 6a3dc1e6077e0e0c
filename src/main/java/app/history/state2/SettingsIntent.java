/*
 * Marker interface over HistoryAction; NotificationSettingsAlertState and SetFilterActive
 * implement it.
 */
package app.history.state2;

import app.store.HistoryAction;

public interface SettingsIntent extends HistoryAction {
}

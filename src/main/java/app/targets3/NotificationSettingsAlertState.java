/*
 * Marker that groups notification-alert changes under the store's HistoryAction type.
 */
package app.targets3;

import app.store.HistoryAction;

public interface NotificationSettingsAlertState extends HistoryAction {
}

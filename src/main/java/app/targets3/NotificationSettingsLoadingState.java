/*
 * Marker that groups notification settings loading states under the store's HistoryState type.
 */
package app.targets3;

import app.store.HistoryState;

public interface NotificationSettingsLoadingState extends HistoryState {
}

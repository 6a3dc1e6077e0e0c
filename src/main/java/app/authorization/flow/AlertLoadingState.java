/*
 * Marker type under HistoryState for loading states that carry an alert flag.
 */
package app.authorization.flow;

import app.store.HistoryState;

public interface AlertLoadingState extends HistoryState {
}

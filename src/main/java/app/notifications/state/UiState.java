/*
 * Interface with no members that extends HistoryAction; EmptyState and LoadingState implement it.
 */
package app.notifications.state;

import app.store.HistoryAction;

public interface UiState extends HistoryAction {
}

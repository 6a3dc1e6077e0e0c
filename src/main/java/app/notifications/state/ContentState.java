/*
 * Interface with no members that extends HistoryState; ReadyState implements it.
 */
package app.notifications.state;

import app.store.HistoryState;

public interface ContentState extends HistoryState {
}

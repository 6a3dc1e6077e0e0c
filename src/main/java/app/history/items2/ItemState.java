/*
 * Marker interface that adds no members to HistoryState.
 */
package app.history.items2;

import app.store.HistoryState;

public interface ItemState extends HistoryState {
}

/*
 * Marker interface that adds no members to HistoryAction.
 */
package app.history.items2;

import app.store.HistoryAction;

public interface ItemIntent extends HistoryAction {
}

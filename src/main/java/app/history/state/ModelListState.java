/*
 * Marker interface grouping the ModelList value types under HistoryAction.
 */
package app.history.state;

import app.store.HistoryAction;

public interface ModelListState extends HistoryAction
{}

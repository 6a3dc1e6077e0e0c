/*
 * Marker interface grouping Idle and LoadingState under HistoryState.
 */
package app.history.state;

import app.store.HistoryState;

public interface PageState extends HistoryState
{}

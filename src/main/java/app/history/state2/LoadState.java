package app.history.state2;

import app.store.HistoryState;

/**
 * Marker interface over HistoryState; Loading and Expired implement it.
 */
public interface LoadState extends HistoryState {
}

package app.history.state2;

import app.store.Action;

/**
 * Marker interface that adds no members to Action.
 */
public interface HistoryViewState extends Action {
}

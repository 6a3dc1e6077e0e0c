/*
 * Marker interface that adds nothing beyond Action.
 */
package app.history.state;

import app.store.Action;

public interface EventSource extends Action
{}

/*
 * Marker interface grouping reload events, adding no members to StoreEvent.
 */
package app.history.state2;

import app.store.StoreEvent;

public interface ReloadAction extends StoreEvent {
}

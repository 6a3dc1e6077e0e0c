/*
 * Marker interface that adds no members to StoreEvent.
 */
package app.history.items2;

import app.store.StoreEvent;

public interface ItemAction extends StoreEvent {
}

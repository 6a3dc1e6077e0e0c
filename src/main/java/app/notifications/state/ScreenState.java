/*
 * Interface with no members that extends StoreEvent, grouping screen states under the store's
 * event type.
 */
package app.notifications.state;

import app.store.StoreEvent;

public interface ScreenState extends StoreEvent {
}

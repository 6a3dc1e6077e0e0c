/*
 * Marker that ties settings events to the store's StoreEvent type.
 */
package app.targets3;

import app.store.StoreEvent;

public interface SettingsEvent extends StoreEvent {
}

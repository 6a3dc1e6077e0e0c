/*
 * Marker type that lets settings commands go to the store through sendEvent as events.
 */
package app.authorization.flow;

import app.store.StoreEvent;

public interface SettingsCommand extends StoreEvent {
}

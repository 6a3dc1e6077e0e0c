/*
 * Marker type that places settings intents under the store's Action type.
 */
package app.authorization.flow;

import app.store.Action;

public interface SettingsIntent extends Action {
}

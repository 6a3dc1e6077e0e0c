/*
 * Marker that ties settings actions to the store's generic Action type.
 */
package app.targets3;

import app.store.Action;

public interface SettingsAction extends Action {
}

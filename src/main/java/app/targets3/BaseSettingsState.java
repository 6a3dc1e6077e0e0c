/*
 * Abstract base that ties settings states to the ItemProvider contract and adds no members.
 */
package app.targets3;

import app.store.ItemProvider;

public abstract class BaseSettingsState implements ItemProvider {
}

/*
 * Abstract class that adds no members of its own to ItemProvider.
 */
package app.history.items2;

import app.store.ItemProvider;

public abstract class BaseItem implements ItemProvider {
}

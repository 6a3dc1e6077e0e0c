/*
 * Abstract class that adds no members of its own to ItemProvider.
 */
package app.history.state2;

import app.store.ItemProvider;

public abstract class BaseState implements ItemProvider {
}

/*
 * Abstract base with no members of its own, marking subclasses as ItemProvider.
 */
package app.history.state;

import app.store.ItemProvider;

public abstract class BaseViewModel implements ItemProvider
{
}

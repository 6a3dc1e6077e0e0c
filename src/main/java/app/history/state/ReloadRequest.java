/*
 * Marker interface under StoreEvent for the reload-related event types here.
 */
package app.history.state;

import app.store.StoreEvent;

public interface ReloadRequest extends StoreEvent
{
}

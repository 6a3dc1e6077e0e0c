package app.notifications.state;

/**
 * ContentState with one shared instance; while it is the store's current state, StateCollector
 * changes nothing.
 */
public final class ReadyState implements ContentState {
    public static final ReadyState instance = new ReadyState();
}

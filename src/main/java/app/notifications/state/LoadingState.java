/*
 * UiState with no members and one shared instance; StateCollector sends it as an intent while the
 * store is not ready.
 */
package app.notifications.state;

public final class LoadingState implements UiState {
    public static final LoadingState instance = new LoadingState();
}

/*
 * UiState with no members and one shared instance; StateCollector processes it when the settings
 * value is null.
 */
package app.notifications.state;

public final class EmptyState implements UiState {
    public static final EmptyState instance = new EmptyState();
}
